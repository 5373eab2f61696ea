/*
 * SelectionDialog lists items by their text, shows equal labels once, and hands the tapped row's
 * item to the callback.
 */
package dialog

import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import lt.evtaro.dagosmanager.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SelectionDialogTest {
    @Test
    fun tappedRowHandsBackItsItemAndEqualLabelsCollapse() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var chosen: Any? = null
        // "+370 600" is listed twice: one row, keeping its first place; the later value wins.
        SelectionDialog<Any>(activity, R.string.title_choose, { chosen = it }, "+370 600", "a@b.lt", "+370 600")
        val list: ListView = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // Three items produce two rows, because the repeated "+370 600" label shows once.
        assertEquals(2, list.adapter.count)
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        ShadowLooper.idleMainLooper()
        assertEquals("a@b.lt", chosen)
    }
}
