/*
 * Turns a pull-to-refresh into a call on its callback with a fixed source id. The callback's
 * default method refreshes the list only when the callback is an AppBarListBinding whose view
 * model is set. Any other implementer does nothing unless it overrides the method.
 */
package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.filter3.ListFragmentBaseViewModel;
import ui.binding.AppBarListBinding;

/**
 * The pull-to-refresh listener of the list screen binding: a pull reloads the list through the
 * binding's view model.
 */
public final class ListRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {

    /** The binding told of a pull; [sourceId] tells which of its listeners it came from. */
    public interface ListRefreshCallback {
        /**
         * The default ignores sourceId; a binding without a view model does nothing.
         */
        default void onListRefresh(int sourceId) {
            if (this instanceof AppBarListBinding) {
                ListFragmentBaseViewModel viewModel = ((AppBarListBinding) this).mViewModel;
                if (viewModel != null) {
                    viewModel.refresh();
                }
            }
        }
    }

    private final ListRefreshCallback callback;
    private final int sourceId;

    /**
     * The callback and source id are fixed for this listener's lifetime.
     */
    public ListRefreshHandler(ListRefreshCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        // Every pull is passed on with the same sourceId given at construction.
        callback.onListRefresh(sourceId);
    }
}
