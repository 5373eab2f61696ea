/*
 * Click listener that forwards a tap to the host fragment's floating button config by invoking its
 * listener with null.
 */
package app.filter3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.FloatingButton;

public final class ClearFilterClickListener implements View.OnClickListener {
    public ClearFilterClickListener(ListFragmentBase listFragmentBase) {
        this.host = listFragmentBase;
    }

    @Override
    public final void onClick(View view) {
        FloatingButton fabConfig = this.host.getFabConfig();
        // Throws when the host has no button config.
        Intrinsics.checkNotNull(fabConfig);
        fabConfig.listener.invoke(null);
    }

    public final ListFragmentBase host;
}
