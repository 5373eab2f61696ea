/*
 * Shows a titled list dialog of string resources as soon as it is constructed and reports the
 * resource id the user taps. Items live in an insertion-ordered map from resource id to text, so
 * the tapped position indexes the keys in the same order as the labels. Duplicate ids collapse
 * into one entry, and an empty list shows no dialog.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

class ChoiceDialog (
    private val context: Context,
    @StringRes private var titleResId: Int,
    private val onSelected:(Int)->Unit,
    vararg selectionResIds: Int
){
    private val items = mutableMapOf<Int, CharSequence>()
    init {
        selectionResIds.forEach {
            items[it] = context.getString(it)
        }

        if(items.isNotEmpty()) {
            val builder = AlertDialog.Builder(context)
                .setTitle(titleResId)
            val selectionList: Array<CharSequence> = items.values.toTypedArray()
            val selectItemListener: DialogInterface.OnClickListener = dialog.ChoiceDialog.ItemSelectListener(this)
            builder.setItems(selectionList, selectItemListener)
            val dialog = builder.create()
            dialog.show()
        }
    }
    private class ItemSelectListener(val dialog: ChoiceDialog): DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
            di?.dismiss()
            dialog.onSelected(dialog.items.keys.toTypedArray()[i])

        }
    }


}
