/*
 * Zero-argument function that calls refresh on the given ListFragmentBaseViewModel each time it is
 * invoked, and then returns Unit.
 */
package app.model;

import app.filter3.ListFragmentBaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final ListFragmentBaseViewModel viewModel;

    public RefreshAction(ListFragmentBaseViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
