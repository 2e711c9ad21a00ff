/*
 * Checks, per region code and layout flag, how the bottom bar's items map to tab positions and
 * back. Each case reuses the bar of a Robolectric-built MainActivity but drives it through a
 * second controller with its own presenter, so the activity's controller is not involved. The
 * expected mapping is passed as item ids in position order.
 */
package unnamed

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.ngs.news.navigation.presentation.presentation.BottomNavigationPresenter

/**
 * Each item goes to its position (an item with none to 0), and selectTab maps each position back
 * (an unknown one to nav_tree).
 */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationMappingTest {
    private fun assertMapping(regionCode: Int, alternateLayout: Boolean, vararg byPosition: Int) {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val presenter = BottomNavigationPresenter()
        val controller =
            BottomNavigationController(bar, activity, {}, {}, presenter, regionCode, alternateLayout)
        for (index in 0 until bar.menu.size()) {
            val item = bar.menu.getItem(index)
            // -1 is not a valid position, so a value left from the previous item cannot pass the
            // check.
            presenter.setSelectedTab(-1)
            controller.onNavigationItemSelected(item)
            // For region 52, nav_profile is at index 2, while nav_template is absent, so indexOf
            // gives -1 and maxOf turns that into 0.
            assertEquals(maxOf(byPosition.indexOf(item.itemId), 0), presenter.getSelectedTab())
        }
        byPosition.forEachIndexed { position, itemId ->
            controller.selectTab(position)
            assertEquals(itemId, bar.selectedItemId)
        }
        // One past the last position, for example 3 for region 52.
        controller.selectTab(byPosition.size)
        assertEquals(R.id.nav_tree, bar.selectedItemId)
    }

    @Test
    fun regionsWithThreeTabs() {
        assertMapping(52, false, R.id.nav_tree, R.id.nav_wheather, R.id.nav_profile)
    }

    @Test
    fun regionsWithThreeTabsInTheAlternateLayout() {
        assertMapping(1077, true, R.id.nav_tree, R.id.nav_wheather, R.id.nav_offset, R.id.nav_profile)
    }

    @Test
    fun otherRegions() {
        assertMapping(23, false, R.id.nav_tree, R.id.nav_wheather, R.id.nav_template, R.id.nav_profile)
    }
}
