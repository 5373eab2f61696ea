/*
 * Turns a clicked list position into a key from the owner's itemMap and passes it to onSelected,
 * closing the dialog first.
 */
package dialog;

import android.content.DialogInterface;

import kotlin.collections.CollectionsKt;

public final class ItemSelectListener implements DialogInterface.OnClickListener {

    public final ChoiceDialog owner;

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The position indexes the map's keys in iteration order, so the list must be shown in
        // that same order, and the map must not change while the dialog is open.
        owner.onSelected.invoke(CollectionsKt.toIntArray(owner.itemMap.keySet())[which]);
    }

    public ItemSelectListener(ChoiceDialog owner) {
        this.owner = owner;
    }

}
