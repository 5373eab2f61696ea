/*
 * Base for the app's dialog screens. Unless a subclass reports full screen, it sets a no-title
 * style in onCreate. In onStart it stretches the window to fill the parent and paints it with the
 * theme's colorSurface. onViewCreated saves the root view so showSnackbar can anchor to it. Menu
 * entries come from getMenuItems, and addMenuItems attaches a listener to each one that runs its
 * action. Every dismiss path first tries backToReplacedScreen.
 */
package app.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import base.AppContextHolder
import errors.MessageException
import lt.evtaro.dagosmanager.R
import util.ErrorMessages

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Set only in onViewCreated, so calling showSnackbar before that, or from a subclass that
     * skips super there, throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    /**
     * Maps a menu item id to a pair of title string resource and click action; null adds nothing.
     */
    @JvmField
    var menuItems: HashMap<Int, Pair<Int, () -> Unit>>? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Full-screen subclasses keep whatever style they set themselves.
        if (!isFullScreen()) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Dgs_Main)
        }
    }

    override fun onStart() {
        super.onStart()

        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.window

            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val attrs = requireContext().theme
            val value = TypedValue()
            // The return value is ignored, so value.data is used whether or not the attribute
            // resolved.
            attrs.resolveAttribute(R.attr.colorSurface, value, true)
            value.data.let {
                dialog.window?.setBackgroundDrawable(ColorDrawable(it))
            }
        }
    }

    open fun isFullScreen(): Boolean {
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the one setStyle chose in onCreate, so non-full-screen dialogs get
        // Theme_Dgs_Main here.
        val dialog = Dialog(requireContext(), theme)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }


    // Dismisses every dialog fragment currently attached to the activity.
    fun refreshChildFragments() {
        // Uses the activity's manager, so this dialog is dismissed too, while dialogs in child
        // managers are not reached.
        val fm = getActivityBase().supportFragmentManager

        for (fragment in fm.fragments)
            if (fragment is DialogFragment)
                fragment.dismiss()
    }

    /** Closes this screen; the names the screens use for DialogFragment's dismiss. */
    fun closeForm(allowStateLoss: Boolean, fromOnDismiss: Boolean) = close(allowStateLoss)
    fun closeDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) = close(allowStateLoss)
    fun closeSelection(allowStateLoss: Boolean, fromOnDismiss: Boolean) = close(allowStateLoss)

    private fun close(allowStateLoss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    override fun dismiss() {
        if (!backToReplacedScreen(false)) super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        if (!backToReplacedScreen(true)) super.dismissAllowingStateLoss()
    }

    /**
     * A screen the activity put in its container in place of another (replaceFragment) closes by
     * going back to that screen; DialogFragment's dismiss would only remove it and leave the
     * container empty. False for a dialog or a first screen.
     */
    private fun backToReplacedScreen(allowStateLoss: Boolean): Boolean {
        val fm = if (isAdded) parentFragmentManager else return false
        // Leaves the work to the normal dismiss when shown as a window, when not the current
        // occupant of its container, or when there is nothing on the back stack to return to.
        if (showsDialog || fm.findFragmentById(id) !== this || fm.backStackEntryCount == 0) return false
        // With state saved and loss not allowed, the pop is skipped, yet true is still returned,
        // so the super dismiss is not run either.
        if (allowStateLoss || !fm.isStateSaved) fm.popBackStack()
        return true
    }

    /**
     * Subclasses may override this to supply entries instead of setting the field.
     */
    open fun getMenuItems(): HashMap<Int, Pair<Int, () -> Unit>>? {
        return menuItems
    }

    fun addMenuItems(menu: Menu?) {
        getMenuItems()?.apply {
            for(entry: Map.Entry<Int, Pair<Int, () -> Unit>> in entries) {
                // Every item gets group 0 and order 0, so the menu follows HashMap iteration
                // order, not insertion order.
                menu?.add(0, entry.key, 0, entry.value.first)?.apply {
                    setOnMenuItemClickListener(MenuItemClickListener(entry))
                }
            }
        }
    }

    class MenuItemClickListener(val entry: Map.Entry<Int, Pair<Int, () -> Unit>>): MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            entry.value.second()
            return true
        }
    }

    fun showSnackbar(message: Any?) {
        if (message == null)
            return

        // The order of the cases matters: MessageException shows its own message before the
        // generic Exception case. An Int is read as a string resource, so
        // showSnackbar(R.string.btn_ok) shows that text.
        val msg =
            when (message) {
                is String -> message
                is Int -> AppContextHolder.getAppContext().getString(message)
                is Char -> message.toString()
                is MessageException -> message.message.toString()
                is Exception -> ErrorMessages[message]
                else -> "Unknown"
            }

        val snack = Snackbar.make(
            rootView,
            msg,
            BaseTransientBottomBar.LENGTH_INDEFINITE
        )
        // The !! throws if the material layout has no view with that id; five lines leaves room
        // for longer error texts.
        val view: TextView = snack.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        view.maxLines = 5
        snack.setAction(
            R.string.btn_ok, SnackbarActionListener(
                snack
            )
        )
        snack.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Does not call super; subclasses overriding it must call this to set rootView.
        rootView = view
    }

    /** The host activity under the names the screens use for it. */
    val activityBase: BaseActivity @JvmName("activityBaseValue") get() = getActivityBase()
    val activityBase2: BaseActivity get() = getActivityBase()
    val mainActivity: BaseActivity get() = getActivityBase()
    val baseActivity: BaseActivity get() = getActivityBase()
    fun requireBaseActivity(): BaseActivity = getActivityBase()

    fun getActivityBase(): BaseActivity {
        return requireActivity() as BaseActivity
    }

    /**
     * Keeps the snackbar so that the OK action can dismiss it.
     */
    class SnackbarActionListener(val snack: Snackbar): View.OnClickListener {
        override fun onClick(view: View) {
            snack.dismiss()
        }
    }
}
