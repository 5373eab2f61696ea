/*
 * Shows a single-choice dialog of string resources as soon as it is constructed, with the entry
 * whose resource id matches selectedResId checked in advance.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import lt.evtaro.dagosmanager.R

class PreselectDialog (
    val context: Context,
    @StringRes selectedResId: Int?,
    val callback: SelectionCallback,
    vararg selectionResIds: Int
){
    /**
     * Exposed to Java as a plain field; keys are resource ids, and iteration follows insertion
     * order, which is the order shown.
     */
    @JvmField val selections = mutableMapOf<Int, String>()
    /**
     * Stays -1 when selectedResId is null or not among the ids, which leaves no item checked.
     */
    private var selectedIndex : Int = -1
    init {
        selectionResIds.forEach {
            selections[it] = context.getString(it)
        }

        if(selectedResId != null){
            selectedIndex = selectionResIds.indexOf(selectedResId)
        }

            val builder = AlertDialog.Builder(context)
                .setTitle(R.string.title_select)
            val selectionList: Array<CharSequence> = selections.values.toTypedArray()
            val selectItemListener: DialogInterface.OnClickListener = dialog.SelectItemListener(this)
        builder.setSingleChoiceItems(selectionList, selectedIndex, selectItemListener)
            val dialog = builder.create()
            dialog.show()
    }

    interface SelectionCallback {
        fun onSelected(i: Int)
    }
}
