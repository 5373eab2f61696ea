package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.filter3.ListFragmentBaseViewModel;
import ui.binding.AppBarListBinding;

/**
 * A list binding's pull-to-refresh listener, as the data-binding compiler writes one: a pull is
 * handed to the binding's callback with the listener's source id.
 */
public final class ListRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    private final ListRefreshCallback listener;
    private final int sourceId;

    public ListRefreshHandler(ListRefreshCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        listener._internalCallbackOnRefresh(sourceId);
    }

    public interface ListRefreshCallback {
        /** A pull on the list: a list binding's view model loads the list again. */
        default void _internalCallbackOnRefresh(int sourceId) {
            if (this instanceof AppBarListBinding) {
                ListFragmentBaseViewModel<?> viewModel = ((AppBarListBinding) this).mViewModel;
                if (viewModel != null) {
                    viewModel.refresh();
                }
            }
        }
    }
}
