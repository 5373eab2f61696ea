/*
 * Builds a navigation-drawer screen whose items come from the subclass. onCreateView inflates the
 * binding and sets the toolbar title from getTitle. It also wires the drawer toggle, fills the
 * header from default shared preferences, and adds getMenuItems to both the drawer menu and a list
 * adapter. onNavigationItemSelected handles the fixed settings, about and logout ids and otherwise
 * runs the matching NavItem's clickAction, while onItemClick runs it straight from the list.
 * getMenuItems is called twice per view build and again on each drawer selection.
 */
package app.main

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.preference.PreferenceManager
import app.syncstatus.AboutFragment
import app.syncstatus.SettingsFragment
import app.ui.ActivityFragment
import base.AppContextHolder as ApplicationBase
import com.google.android.material.navigation.NavigationView
import ui.binding.NavDrawerBinding as FragmentMainBaseBinding
import errors.MessageException as ErrorMessage
import lt.evtaro.dagosmanager.R
import recycler.OnItemClickListener
import util.ErrorMessages

abstract class MainBaseFragment : ActivityFragment(), OnItemClickListener<NavItem>,
  NavigationView.OnNavigationItemSelectedListener {

  lateinit var binding: FragmentMainBaseBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentMainBaseBinding.inflate(layoutInflater)

    binding.appBar.toolbar?.run {
      // An Int is read as a string resource id, and null or any unmatched type shows "Unknown".
      title = when (val title = this@MainBaseFragment.getTitle()) {
        is String -> title
        is Int -> ApplicationBase.appContext.getString(title)
        is Char -> title.toString()
        is ErrorMessage -> title.message.toString()
        is Exception -> ErrorMessages[title]
        else -> "Unknown"
      }
    }

    val toggle = ActionBarDrawerToggle(
      activityBase, binding.drawerLayout, binding.appBar.toolbar,
      R.string.hint_open_navigation_drawer, R.string.hint_close_navigation_drawer
    )
    toggle.isDrawerIndicatorEnabled = true
    // syncState sets the indicator to match whether the drawer is currently open.
    toggle.syncState()

    val header = binding.navView.getHeaderView(0)
    val pref = PreferenceManager.getDefaultSharedPreferences(ApplicationBase.appContext)
    val avatarPath = pref.getString("key_user_avatar_path", null)
    if (avatarPath != null) {
      // The corner radius below is set only when a bitmap was decoded.
      val drawableAvatar = RoundedBitmapDrawableFactory.create(resources, BitmapFactory.decodeFile(avatarPath))
      // round the avatar using half of its larger side as corner radius
      drawableAvatar.bitmap?.let {
        // For example, a 120 by 80 bitmap gets a radius of 60.
        drawableAvatar.cornerRadius = it.width.coerceAtLeast(it.height) / 2f
      }
      header.findViewById<ImageView>(R.id.iv_avatar)
        ?.setImageDrawable(drawableAvatar)
    }
    // A missing name or surname shows as empty text rather than staying unchanged.
    header.findViewById<TextView>(R.id.txt_name)?.text = pref.getString("key_user_name", null) ?: ""
    header.findViewById<TextView>(R.id.txt_surname)?.text = pref.getString("key_user_surname", null) ?: ""

    binding.navView.setNavigationItemSelectedListener(this)

    val parent = binding.navView.menu.addSubMenu(R.string.title_navigation)
    getMenuItems().forEach { menuItem ->
      parent.add(Menu.NONE, menuItem.id, Menu.NONE, menuItem.titleResId).apply {
        setIcon(menuItem.iconResId)
      }
    }

    // fixed item ids: 87 settings, 88 about, 89 logout
    binding.navView.menu.addSubMenu(R.string.title_other).apply {
      add(Menu.NONE, 87, Menu.NONE, R.string.title_settings)
      add(Menu.NONE, 88, Menu.NONE, R.string.title_about)
      // Logout is added only when the flag is exactly true.
      if (ApplicationBase.logoutEnabled == true) {
        add(Menu.NONE, 89, Menu.NONE, getString(R.string.title_logout))
      }
    }

    val adapter = MainMenuAdapter(this, NavItem::class.java)
    binding.recyclerView.adapter = adapter
    adapter.submitList(getMenuItems())

    return binding.root
  }

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    // The drawer closes for every selection, even one that matches no item.
    binding.drawerLayout.closeDrawers()
    when (item.itemId) {
      87 -> activityBase.replaceFragment(SettingsFragment())
      88 -> activityBase.replaceFragment(AboutFragment())
      89 -> {
        activityBase.run {
          // Clearing the token and profile keys leaves the header empty until they are stored
          // again. The login screen then starts and this activity finishes.
          val keys = listOf("key_auth_session_token", "key_user_name", "key_user_surname", "key_user_avatar_path")
          keys.forEach {
            PreferenceManager.getDefaultSharedPreferences(ApplicationBase.appContext).edit().remove(it).apply()
          }
          startActivity(Intent(this, ApplicationBase.loginActivityClass))
          finish()
        }
      }

      else -> {
        // The return inside the inline forEach leaves the method, so only the first matching item
        // runs. No match returns false.
        getMenuItems().asSequence().filter{it.id == item.itemId}.forEach {
          it.clickAction.invoke()
          return true
        }
        return false
      }
    }
    return true
  }

  override fun onItemClick(item: NavItem) {
    with(item) {
      // Unlike a drawer selection, a list click does not close the drawer.
      this.clickAction.invoke()
    }
  }

  abstract fun getMenuItems(): List<NavItem>

  abstract fun getTitle(): Any?
}
