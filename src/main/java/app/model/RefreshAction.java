package app.model;

import androidx.lifecycle.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps the view model call as a Kotlin Function0 so it can be passed wherever a refresh callback
 * is expected.
 */
public final class RefreshAction extends Lambda implements Function0<Unit> {
    public final u_2 viewModel;

    public RefreshAction(u_2 viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        viewModel.t4();
        return Unit.INSTANCE;
    }
}
