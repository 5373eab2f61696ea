/*
 * ChoiceDialog shows string resources as rows of an AlertDialog list and hands the resource id of
 * the tapped row to the callback. When no choices are given, it shows no dialog at all.
 */
package dialog

import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import lt.evtaro.dagosmanager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChoiceDialogTest {
    @Test
    fun tappedRowHandsBackItsResourceId() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var chosen: Int? = null
        // The constructor shows the dialog right away, which is why it can be read back as the
        // latest dialog on the next line.
        ChoiceDialog(activity, R.string.app_name, { chosen = it }, android.R.string.ok, android.R.string.cancel)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val list: ListView = dialog.listView
        assertEquals(2, list.adapter.count)
        // Position 1 is the second choice, so the callback receives android.R.string.cancel.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        ShadowLooper.idleMainLooper()
        assertEquals(android.R.string.cancel, chosen)
    }

    @Test
    fun noChoicesShowsNoDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Clears any earlier dialog, so a null result proves that this call showed none.
        ShadowDialog.reset()
        ChoiceDialog(activity, R.string.app_name, { })
        assertNull(ShadowDialog.getLatestDialog())
    }
}
