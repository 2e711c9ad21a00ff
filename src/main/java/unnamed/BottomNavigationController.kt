/*
 * Drives a Material bottom navigation bar by turning tapped menu items into tab positions for the
 * tab callbacks and the presenter, and by turning positions back into menu items when the app
 * selects a tab itself. Both mappings depend on regionCode and alternateLayout, and
 * onNavigationItemSelected and selectTab hold mirrored tables, so a change to one needs the same
 * change in the other. Construction adds a hidden text badge to the profile item, which
 * setBadgeCount later fills or hides. Visibility changes go through a main-thread handler so that
 * a hide can cancel a delayed show.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import ru.ngs.news.navigation.presentation.presentation.BottomNavigationPresenter
import java.util.Locale

/**
 * BottomNavigationMenuView and BottomNavigationItemView are library-internal classes, so their use
 * here is flagged as restricted API.
 */
@SuppressLint("RestrictedApi")
class BottomNavigationController(
    private val bottomNavigationBar: BottomNavigationView,
    private val tabsContainer: TabsContainer,
    private val onTabSelectedListener: (Int) -> Unit,
    private val onTabReselectedListener: (ManagedTabId) -> Unit,
    private val presenter: BottomNavigationPresenter,
    private val regionCode: Int,
    private val alternateLayout: Boolean
) : NavigationBarView.OnItemSelectedListener {

    /**
     * Stays null if the badge setup in init fails, and setBadgeCount then does nothing through its
     * safe calls.
     */
    private var badgeView: TextView? = null
    /**
     * This handler is used only by setNavigationVisible, so clearing all of its callbacks removes
     * only pending delayed shows.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        try {
            log(ElementEvent(ScreenElement.BottomMenu, ClickType.View))
            // The bar's first child is taken to be its menu view; a failed cast or a missing
            // profile item throws and is caught below, leaving no badge.
            val menuView = bottomNavigationBar.getChildAt(0) as BottomNavigationMenuView
            val itemView =
                menuView.findViewById<BottomNavigationItemView>(R.id.nav_profile)
            val badge =
                LayoutInflater.from(itemView.context)
                    .inflate(R.layout.notification_badge, menuView, false)

            badgeView = badge.findViewById(R.id.badge_text_view)
            itemView.addView(badge)
            // The badge starts hidden until setBadgeCount receives a nonzero count.
            badgeView?.gone()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Logs a click and then the tab name for known item ids, or "Undefined" for any other id.
        log(ElementEvent(ScreenElement.BottomMenu, ClickType.Click))
        log(
            TabBar(
                when (item.itemId) {
                    R.id.nav_tree -> TabBarItem.Digest
                    R.id.nav_offset -> TabBarItem.Video
                    R.id.nav_wheather -> TabBarItem.Wheather
                    R.id.nav_profile -> TabBarItem.Profile
                    R.id.nav_template -> TabBarItem.CurrencyExchange
                    else -> "Undefined"
                }.toString()
            )
        )
        // Region codes 52, 42 and 1077 have fewer tabs, so the same item can land on different
        // positions: with alternateLayout, nav_offset maps to 2 in region 52, while in another
        // region nav_template maps to 3. Any id missing from the chosen table falls back to
        // position 0.
        val position =
            if ("region93".lowercase(Locale.ROOT).contains("weather")) {
                when (item.itemId) {
                    R.id.nav_wheather -> 0
                    R.id.nav_tree -> 1
                    R.id.nav_profile -> 3
                    R.id.nav_template -> 2
                    else -> 0
                }
            } else if (regionCode == 52 || regionCode == 42 || regionCode == 1077) {
                // In these regions nav_template has no entry, and without alternateLayout
                // nav_offset has none either, so both resolve to position 0.
                if (!alternateLayout) {
                    when (item.itemId) {
                        R.id.nav_wheather -> 1
                        R.id.nav_profile -> 2
                        else -> 0
                    }
                } else {
                    when (item.itemId) {
                        R.id.nav_wheather -> 1
                        R.id.nav_offset -> 2
                        R.id.nav_profile -> 3
                        else -> 0
                    }
                }
            } else {
                if (alternateLayout) {
                    when (item.itemId) {
                        R.id.nav_wheather -> 1
                        R.id.nav_offset -> 2
                        R.id.nav_template -> 3
                        R.id.nav_profile -> 4
                        else -> 0
                    }
                } else {
                    when (item.itemId) {
                        R.id.nav_wheather -> 1
                        R.id.nav_template -> 2
                        R.id.nav_profile -> 3
                        else -> 0
                    }
                }
            }

        // A tap on the position the presenter already holds counts as a reselect and passes that
        // tab's id from tabsContainer. Otherwise the selection callback runs first and the
        // presenter then records the new position.
        if (position != -1 && presenter.getSelectedTab() == position) {
            onTabReselectedListener(tabsContainer.getTabId(position))
        } else {
            onTabSelectedListener(position)
            presenter.setSelectedTab(position)
        }
        // Returning true tells the bar to show the tapped item as selected.
        return true
    }

    /**
     * Used for programmatic selection. For example, position 2 with regionCode 42 and no
     * alternateLayout gives nav_profile. In the region-code tables, positions outside the table
     * fall back to nav_tree.
     */
    fun selectTab(position: Int) {
        // Setting selectedItemId would otherwise run onNavigationItemSelected, which would log a
        // click and fire the tab callbacks again.
        bottomNavigationBar.setOnItemSelectedListener(null)
        val menuId =
            if ("region93".lowercase(Locale.ROOT).contains("weather")) {
                when (position) {
                    0 -> R.id.nav_wheather
                    1 -> R.id.nav_tree
                    2 -> R.id.nav_template
                    3 -> R.id.nav_profile
                    else -> R.id.nav_wheather
                }
            } else if (regionCode == 52 || regionCode == 42 || regionCode == 1077) {
                if (!alternateLayout) {
                    when (position) {
                        1 -> R.id.nav_wheather
                        2 -> R.id.nav_profile
                        else -> R.id.nav_tree
                    }
                } else {
                    when (position) {
                        1 -> R.id.nav_wheather
                        2 -> R.id.nav_offset
                        3 -> R.id.nav_profile
                        else -> R.id.nav_tree
                    }
                }
            } else {
                if (alternateLayout) {
                    when (position) {
                        1 -> R.id.nav_wheather
                        2 -> R.id.nav_offset
                        3 -> R.id.nav_template
                        4 -> R.id.nav_profile
                        else -> R.id.nav_tree
                    }
                } else {
                    when (position) {
                        1 -> R.id.nav_wheather
                        2 -> R.id.nav_template
                        3 -> R.id.nav_profile
                        else -> R.id.nav_tree
                    }
                }
            }
        bottomNavigationBar.selectedItemId = menuId
        bottomNavigationBar.setOnItemSelectedListener(this)
    }

    fun setBadgeCount(count: Int) {
        try {
            // Zero hides the badge. Any other count, negative ones included, is shown padded with
            // spaces, so 3 becomes " 3 ".
            if (count == 0) {
                badgeView?.gone()
            } else {
                badgeView?.text = " $count "
                badgeView?.visible()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun setNavigationVisible(visible: Boolean) {
        // Showing is delayed 100 ms on the main looper, while hiding is immediate and cancels a
        // pending show.
        if (visible) handler.postDelayed(
            {
                bottomNavigationBar.visible(true)
            }, 100
        ) else {
            handler.removeCallbacksAndMessages(null)
            bottomNavigationBar.visible(false)
        }
    }
}
