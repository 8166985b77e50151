/*
 * Hosts the bottom navigation and a fragment container, and picks the first screen from the
 * "type_key" extra. On first creation the extra holds a DialogType name: ordinal 0 shows
 * HomeFragment, and ordinals 1 to 4 select a tab, which fires the item-selected listener. When the
 * extra is absent, HomeFragment is shown. The options menu shows a badged stamp icon while
 * "unread_stamp" is set. Tapping the icon opens OtherActivity, clears the flag and rebuilds the
 * menu. The companion builders produce the intents that onCreate decodes.
 */
package com.renviza.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.model2.DialogType
import base.BaseBottomNavActivity
import com.appsflyer.AppsFlyerLib
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.toridoll.renviza.android.R
import app.binding.BottomNavBindingBase
import app.profile.HomeFragment
import prefs.AppPreferences

class MainActivity : BaseBottomNavActivity() {

    /**
     * Set in onCreate, so calling setTabsClickable or selectTab before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomNavBindingBase

    /**
     * Passing false disables every item and posts a call that re-enables them 500 ms later on the
     * main looper; passing true only enables them. This assumes child 0 of the navigation view is
     * the menu view and every child of it is a BottomNavigationItemView, or the cast throws.
     */
    fun setTabsClickable(enabled: Boolean) {
        if (!enabled) {
            Handler(Looper.getMainLooper()).postDelayed({ setTabsClickable(true) }, 500)
        }
        val menuView = binding.bottomNavigation.getChildAt(0) as ViewGroup
        val buttons = (0 until menuView.childCount)
            .map { menuView.getChildAt(it) as BottomNavigationItemView }
        buttons.forEach { it.isClickable = enabled }
    }

    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.commit { replace(R.id.container, fragment) }
    }

    fun selectTab(itemId: Int) {
        // Setting selectedItemId to an item other than the current one fires the item-selected
        // listener registered in onCreate.
        binding.bottomNavigation.selectedItemId = itemId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = true
        binding = BottomNavBindingBase.inflate(layoutInflater).also { setContentView(it.root) }
        binding.bottomNavigation.apply {
            itemTextColor = ContextCompat.getColorStateList(this@MainActivity, com.toridoll.renviza.android.R.color.blackPrimary)
            (getChildAt(0) as ViewGroup).children.forEach { (it as BottomNavigationItemView).apply {
                // When an item has no itemData, return@apply leaves its checked state unchanged.
                setChecked(it.itemData?.isChecked ?: return@apply)
            } }
            setOnItemSelectedListener(this@MainActivity::onNavigationItemSelected)
            setOnItemReselectedListener { /* do nothing */ }
        }

        // Skipped on recreation so that the fragment and tab restored from saved state are not
        // replaced.
        if (savedInstanceState == null) {
            val key = intent.getStringExtra("type_key")
            if (key != null) {
                // valueOf throws IllegalArgumentException for a name that is not a DialogType
                // constant. An ordinal above 4 places no fragment at all.
                when (DialogType.valueOf(key).ordinal) {
                    0 -> replaceFragment(HomeFragment())
                    1 -> selectTab(com.toridoll.renviza.android.R.id.menu_coupon)
                    2 -> selectTab(com.toridoll.renviza.android.R.id.menu_read_qr)
                    3 -> selectTab(com.toridoll.renviza.android.R.id.menu_menu)
                    4 -> selectTab(com.toridoll.renviza.android.R.id.menu_search_shop)
                    else -> { }
                }
            } else {
                replaceFragment(HomeFragment())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.toridoll.renviza.android.R.menu.menu_main, menu)
        // Swaps in the badged drawable only while the flag is set; otherwise the icon comes from
        // the menu resource.
        if (AppPreferences.preference.getBoolean("unread_stamp", false)) {
            menu.findItem(com.toridoll.renviza.android.R.id.stamp).icon =
                resources.getDrawable(com.toridoll.renviza.android.R.drawable.badged_stamp, theme)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            com.toridoll.renviza.android.R.id.stamp -> {
                Intent(this, OtherActivity::class.java).also {
                    it.putExtra("type_key", "STAMP")
                    startActivity(it)
                }
                // The flag is read before being cleared, so the event is logged only for the tap
                // that clears a pending badge.
                if (AppPreferences.preference.getBoolean("unread_stamp", false)) {
                    AppsFlyerLib.getInstance().logEvent(this, "af_achievement_unlocked", null)
                }
                AppPreferences.preference
                    .edit()
                    .putBoolean("unread_stamp", false)
                    .apply()
                // Makes onCreateOptionsMenu run again; with the flag now false, the plain stamp
                // icon returns.
                invalidateOptionsMenu()
                return true
            }
            com.toridoll.renviza.android.R.id.mypage -> {
                Intent(this, OtherActivity::class.java).also {
                    it.putExtra("type_key", "MYPAGE")
                    startActivity(it)
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Both builders store the constant's name, which onCreate turns back into a DialogType. For
     * example, position 2 gives values()[1], ordinal 1, which selects the coupon tab. Position 0,
     * or one above the number of constants, throws ArrayIndexOutOfBoundsException.
     */
    companion object {
        fun createIntent(context: Context, type: DialogType): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type_key", type.name)
            return intent
        }

        // Callers pass the tab as its position, 1 for the first DialogType constant.
        fun createIntent(context: Context, position: Int): Intent =
            createIntent(context, DialogType.values()[position - 1])
    }
}
