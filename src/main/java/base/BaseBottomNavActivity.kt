/*
 * Maps a bottom navigation item to a freshly built tab fragment and swaps it into the container.
 * Any other item is left unhandled.
 */
package base

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.notification.NotificationActivity
import app.profile.CouponListFragment
import app.profile.HomeFragment
import app.profile.MenuFragment
import app.profile.QrReaderFragment
import app.profile.ShopSearchFragment
import com.toridoll.renviza.android.R

/**
 * Base of the tab screen: each bottom navigation item shows its tab's fragment in the container.
 */
open class BaseBottomNavActivity : NotificationActivity() {

    open fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Every selection builds a new fragment, so a tab keeps no state when the user switches
        // away and back. An unknown id returns false before any transaction, so the container
        // keeps what it showed.
        val fragment: Fragment = when (item.itemId) {
            R.id.menu_home -> HomeFragment()
            R.id.menu_coupon -> CouponListFragment()
            R.id.menu_read_qr -> QrReaderFragment()
            R.id.menu_menu -> MenuFragment()
            R.id.menu_search_shop -> ShopSearchFragment()
            else -> return false
        }
        // replace drops whichever fragment the container held, so exactly one tab fragment sits
        // there after the commit.
        supportFragmentManager.commit { replace(R.id.container, fragment) }
        return true
    }
}
