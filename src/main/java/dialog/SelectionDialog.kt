/*
 * Shows a titled list dialog built from arbitrary values as soon as it is constructed, labelling
 * each value by its type. It passes the chosen value to onSelected through SelectionClickListener.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import base.AppContextHolder as ApplicationBase
import retrofit2.HttpException

class SelectionDialog<T>(
    val context: Context,
    @StringRes private var titleResId: Int,
    val onSelected:(T)->Unit,
   vararg selections:T
) {


    /**
     * Keyed by label, so values with equal labels collapse into one entry holding the last value;
     * no dialog is shown when the map is empty.
     */
    val selectionMap = mutableMapOf<CharSequence,T>()

    init {
        selections.forEach {
            // HttpException is tested before Exception because it is also an Exception. An Int is
            // taken as a string resource id, and a null message becomes the label "null".
            selectionMap[when (it) {
                is String -> {
                    it
                }
                is Int -> {
                    ApplicationBase.appContext.getString(it)
                }

                 is Char -> {
                    it.toString()

                }
                is HttpException -> {
                    it.message.toString()
                }
                is Exception -> {
                    it.stackTraceToString()
                }
                else -> {
                    "Unknown"
                }
            }] = it
        }

        if(selectionMap.isNotEmpty()) {
            val builder = AlertDialog.Builder(context)
                .setTitle(titleResId)
            val selectionList: Array<CharSequence> = selectionMap.keys.toTypedArray()
            val selectItemListener: DialogInterface.OnClickListener = dialog.SelectionClickListener(this)
            builder.setItems(selectionList, selectItemListener)
            val dialog = builder.create()
            dialog.show()
        }
    }


}
