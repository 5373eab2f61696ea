/*
 * Sets RecyclerView grid item offsets so that neighbouring columns split the spacing between them
 * and the first row also gets top spacing.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    /**
     * The includeEdge flag is accepted but not stored, so outer edges still get the full spacing.
     */
    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    // Spreads the spacing evenly over the columns, outer edges included.
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int i = childAdapterPosition % this.spanCount;
        // With spanCount 3 and spacing 30, columns get left/right offsets of 30/10, 20/20 and
        // 10/30, so each inner gap adds up to 30.
        rect.left = this.spacing - ((this.spacing * i) / this.spanCount);
        rect.right = ((i + 1) * this.spacing) / this.spanCount;
        // Only the first spanCount positions are in the top row, and only they get top spacing;
        // every item gets bottom spacing.
        if (childAdapterPosition < this.spanCount) {
            rect.top = this.spacing;
        }
        rect.bottom = this.spacing;
    }
}
