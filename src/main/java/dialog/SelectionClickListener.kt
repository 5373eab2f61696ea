/*
 * Dismisses a SelectionDialog and hands its onSelected the value stored under the tapped label,
 * found by position in key order.
 */
package dialog

import android.content.DialogInterface

class SelectionClickListener<T>(val owner: SelectionDialog<T>):DialogInterface.OnClickListener  {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(di: DialogInterface?, i: Int) {
        di?.dismiss()
        owner.onSelected(owner.selectionMap[owner.selectionMap.keys.toTypedArray()[i]] as T)

    }
}
