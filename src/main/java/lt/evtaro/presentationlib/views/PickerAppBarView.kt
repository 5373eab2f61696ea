/*
 * An AppBarLayout that stacks a search toolbar over a chip filter row, both inflated in init, with
 * the toolbar title taken from the view's XML attribute. The toolbar, search view and listener
 * fields are public, so the screen using this view can read or set them.
 */
package lt.evtaro.presentationlib.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.SearchView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import ui.binding.FiltersBindingBase as ViewChipFilterBinding
import ui.binding.SearchToolbarBaseBinding as ViewToolbarBinding
import picker.ChipFilterChangeListener
import picker.QueryFilterTypeListener
import lt.evtaro.dagosmanager.R
import app.list.SearchFilter

public class PickerAppBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppBarLayout(context, attrs, 0) {

    public var toolbar: MaterialToolbar? = null

    public var searchView: SearchView? = null

    public var searchListener: SearchFilter<*>? = null

    var onQueryFilterTypeChangeListener: QueryFilterTypeListener? = null

    var onChipFilterChangeListener: ChipFilterChangeListener? = null

    private lateinit var chipFilterBinding: ViewChipFilterBinding

    init {
        // Inflated with this as the parent but not attached, so the roots get AppBarLayout layout
        // params and are added explicitly below.
        val freshToolbarBinding = ViewToolbarBinding.inflate(LayoutInflater.from(context), this, false)

        chipFilterBinding = ViewChipFilterBinding.inflate(LayoutInflater.from(context), this, false)

        toolbar = freshToolbarBinding.toolbar
        searchView = freshToolbarBinding.search

        attrs?.let {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.PickerAppBarView)
            // Index 0 is the first attribute in the PickerAppBarView styleable. When it is unset,
            // getString returns null and the title stays empty.
            toolbar?.title = styledAttrs.getString(0)
            styledAttrs.recycle()
        }

        // Added in this order so the toolbar sits above the chip row.
        addView(freshToolbarBinding.root)
        addView(chipFilterBinding.root)

    }
}
