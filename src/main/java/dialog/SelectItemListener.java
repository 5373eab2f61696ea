/*
 * Maps a clicked position to a key in the owner's selections map and reports it through the
 * owner's callback before dismissing.
 */
package dialog;

import android.content.DialogInterface;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class SelectItemListener implements DialogInterface.OnClickListener {

    public final PreselectDialog owner;

    public final void onClick(DialogInterface dialog, int which) {
        Set<Integer> keys = this.owner.selections.keySet();
        // The key at index which in the map's iteration order is taken, so that order must match
        // the order of the items displayed.
        int selection = CollectionsKt.toIntArray(keys)[which];
        this.owner.getCallback().onSelected(selection);
        dialog.dismiss();
    }

    public SelectItemListener(PreselectDialog owner) {
        this.owner = owner;
    }

}
