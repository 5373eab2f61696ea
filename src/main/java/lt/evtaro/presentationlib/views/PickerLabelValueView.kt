/*
 * A vertical box that shows a label above a value inside an outlined shape. The label and value
 * are read from XML attributes and can be set again by callers. refresh pushes both into the text
 * views and, when hideEmptyView or readOnly is set, makes the view invisible while the value is
 * empty. The outline uses the theme's primary colour for the stroke and its surface colour for the
 * fill.
 */
package lt.evtaro.presentationlib.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ui.binding.TwoValueBinding as ViewLabelValueBinding
import lt.evtaro.dagosmanager.R
import utils.StringUtils

public class PickerLabelValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ViewLabelValueBinding
    @JvmField var value: Any? = null
    var label: Any? = null
    @JvmField var hideEmptyView = false

    init {
        orientation = VERTICAL

        binding = ViewLabelValueBinding.inflate(LayoutInflater.from(context))
        // Moves both texts to the top of their parent's drawing order, so they draw over views
        // added earlier in that parent.
        binding.txtLabel.bringToFront()
        binding.txtValue.bringToFront()

        attrs?.let {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.PickerLabelValueView)

            // Indices 0 and 1 follow the order of the attributes in the PickerLabelValueView
            // styleable.
            label = styledAttrs.getString(0)
            value = styledAttrs.getString(1)

            styledAttrs.recycle()
        }

        // Runs before the outline is built, so fields that callers set later need another refresh
        // or update before they show.
        refresh()

        //Border
        val primary = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPrimary, primary, true)
        val colorPrimary = primary.data

        //Background
        val surface = TypedValue()
        context.theme.resolveAttribute(R.attr.colorSurface, surface, true)
        val colorSurface = surface.data

        //Shapes
        val shape = ShapeAppearanceModel.builder(context, R.style.ShapeAppearance_PickerCore_SmallComponent, 0).build()

        val borderMate = MaterialShapeDrawable(shape)
        borderMate.setFillColor(ColorStateList.valueOf(colorSurface))
        borderMate.setStrokeColor(ColorStateList.valueOf(colorPrimary))
        // The stroke width is in pixels, not dp.
        borderMate.setStrokeWidth(2f)
        binding.vwOutline.setBackground(borderMate)

        // Uses the same shape with a surface fill and no stroke, drawn behind the label text.
        val labelMate = MaterialShapeDrawable(shape)
        labelMate.setFillColor(ColorStateList.valueOf(colorSurface))
        binding.txtLabel.setBackground(labelMate)


        addView(binding.root)
    }

    /**
     * Set by the order bindings as the product bindings set [hideEmptyView]: a read-only value
     * view has nothing to offer while it is empty, so it is hidden then.
     */
    @JvmField var readOnly = false

    /** [refresh] under the name the order bindings call. */
    fun update() = refresh()

    /**
     * A null value leaves the previous value text in place. The value counts as empty when it is
     * null, an empty String or "--:--". For example, with hideEmptyView true and value "--:--",
     * the view becomes INVISIBLE and keeps its space.
     */
    public fun refresh() {
        binding.txtLabel.text = StringUtils.toDisplayString(label)
        value?.let { binding.txtValue.text = StringUtils.toDisplayString(it) }
        visibility = if ((hideEmptyView || readOnly) && (value == null || (value is String && (value as String).isEmpty()) || value == "--:--")) View.INVISIBLE else View.VISIBLE
    }
}
