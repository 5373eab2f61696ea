/*
 * Draws the header of the section at the top of a RecyclerView over the list, as an item
 * decoration. Each frame it finds the nearest header at or above the first visible position, binds
 * that position into a cached view holder made by the list's own adapter, measures it and draws it
 * at the top. When the next header scrolls up into it, the drawn header is shifted up by the
 * overlap. The holder is remade only when the view type changes, and bound again only when the
 * section changes.
 */
package base

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section shown at the top of the list drawn over it (when [sticky]);
 * the next header pushes it up as it arrives. [isHeader] tells which adapter positions are
 * headers. The header is drawn from a view holder of the list's own adapter.
 */
class SectionDecoration(
    private val recyclerView: RecyclerView,
    private val sticky: Boolean,
    private val isHeader: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * The cached holder; one header view is reused across frames.
     */
    private var headerHolder: RecyclerView.ViewHolder? = null
    /**
     * The adapter position last bound into headerHolder; NO_POSITION forces the next call to bind
     * again.
     */
    private var headerPosition = RecyclerView.NO_POSITION

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn when the decoration isn't sticky or the list shows no rows.
        if (!sticky || parent.childCount == 0) return
        val top = parent.getChildAt(0)
        val topPosition = parent.getChildAdapterPosition(top)
        if (topPosition == RecyclerView.NO_POSITION) return
        // Walks back from the top row to the nearest header; for example, top position 7 with
        // headers at 0 and 5 gives 5. With no header at or above it, nothing is drawn.
        val section = (topPosition downTo 0).firstOrNull { isHeader(it) } ?: return
        val header = headerView(parent, section) ?: return

        // The next header, when it reaches the drawn one, pushes it up.
        var offset = 0f
        // Starts at 1, because child 0 is the row the section was found from; only the first
        // header below it counts.
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && isHeader(position)) {
                // For example, a 40 px header and a next header with top 25 give an offset of -15,
                // so the drawn header is pushed 15 px up.
                if (child.top < header.height) offset = (child.top - header.height).toFloat()
                break
            }
        }
        c.save()
        c.translate(0f, offset)
        header.draw(c)
        c.restore()
    }

    @Suppress("UNCHECKED_CAST")
    private fun headerView(parent: RecyclerView, position: Int): View? {
        val adapter = (recyclerView.adapter ?: return null) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val viewType = adapter.getItemViewType(position)
        var holder = headerHolder
        // A new holder is made when there is none or the header's view type differs; resetting the
        // position makes sure the fresh holder is bound.
        if (holder == null || holder.itemViewType != viewType) {
            holder = adapter.createViewHolder(parent, viewType)
            headerHolder = holder
            headerPosition = RecyclerView.NO_POSITION
        }
        // Binds only when the section changes, so an unchanged header is not rebound on every
        // frame.
        if (headerPosition != position) {
            adapter.bindViewHolder(holder, position)
            headerPosition = position
        }
        val view = holder.itemView
        // The width is the list's width exactly, and the height follows the view's layout params
        // against an unbounded height. The view is laid out at 0,0 because onDrawOver positions it
        // with translate.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = ViewGroup.getChildMeasureSpec(
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED), 0,
            view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }
}
