/*
 * Robolectric test of the bottom navigation base fragment, using TabsScreen, whose menu has info,
 * contacts and debts items but which only builds content for the first two. Each tab's fragment is
 * kept in the child fragment manager under its item id as a string tag, and switching tabs hides
 * one fragment and shows the other. The created counter shows whether returning to a tab builds
 * its fragment again.
 */
package app.navbar

import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.HostActivity
import app.ui.ScreensTestApp
import app.ui.TextScreen
import androidx.core.os.bundleOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import lt.evtaro.dagosmanager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

class TabsScreen : BaseNavbarFragment<BaseNavbarFragment.NavViewModel>() {
    /**
     * Counts only the fragments actually built, so reuse of a tab shows up as an unchanged count.
     */
    var created = 0
    override fun getViewModelClass() = NavViewModel::class.java
    override fun getMenuResId() = R.menu.menu_customer_info_nav
    /**
     * Item ids without content return null before the counter, so such a selection counts nothing.
     */
    override fun createFragment(itemIndex: Int): Fragment? {
        val text = when (itemIndex) {
            R.id.nav_info -> "info"
            R.id.nav_contacts -> "contacts"
            else -> return null
        }
        created++
        return TextScreen().apply { arguments = bundleOf("text" to text) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class BaseNavbarFragmentTest {

    /**
     * Looks up a tab's fragment by its menu item id written as a string, the tag used here for tab
     * fragments.
     */
    private fun tab(screen: TabsScreen, id: Int) = screen.childFragmentManager.findFragmentByTag(id.toString())

    @Test
    fun tabsSwitchAndKeepTheirFragments() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val screen = TabsScreen()
        activity.replaceFragment(screen)
        ShadowLooper.idleMainLooper()
        // No default tab given: the first menu item is shown.
        assertEquals("info", (tab(screen, R.id.nav_info)!!.view as TextView).text)
        val nav = screen.requireView().findViewById<BottomNavigationView>(R.id.bnv_nav_view)!!

        // Setting selectedItemId goes through the same selection path as a user tap on the bar.
        nav.selectedItemId = R.id.nav_contacts
        ShadowLooper.idleMainLooper()
        assertTrue(tab(screen, R.id.nav_contacts)!!.isVisible)
        assertFalse(tab(screen, R.id.nav_info)!!.isVisible)

        nav.selectedItemId = R.id.nav_info
        ShadowLooper.idleMainLooper()
        assertTrue(tab(screen, R.id.nav_info)!!.isVisible)
        assertFalse(tab(screen, R.id.nav_contacts)!!.isVisible)
        // Going back to a tab reuses its fragment; a tab without one changes nothing.
        nav.selectedItemId = R.id.nav_debts
        ShadowLooper.idleMainLooper()
        // Two fragments were built for three selections of existing tabs plus debts: info once,
        // contacts once, and debts none.
        assertEquals(2, screen.created)
        assertTrue(tab(screen, R.id.nav_info)!!.isVisible)
    }
}
