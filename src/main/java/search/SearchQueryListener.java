/*
 * Sends typed text and submitted text to the same onQueryChanged, so the listener cannot tell the
 * two apart.
 */
package search;

import androidx.appcompat.widget.SearchView;

import picker.QueryFilterTypeListener;

/**
 * Hands every change of the list's search text to the list's view model (which debounces it);
 * submitting needs nothing more.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    private final QueryFilterTypeListener listener;

    public SearchQueryListener(QueryFilterTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (listener != null) {
            listener.onQueryChanged(query);
        }
        // Returning true marks the submit as handled, so SearchView skips its default action; a
        // null listener still gets true.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (listener != null) {
            listener.onQueryChanged(newText);
        }
        return true;
    }
}
