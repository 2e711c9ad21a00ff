/*
 * Robolectric tests of MainActivity and its bottom bar, driven by real clicks and by direct
 * controller calls. JUnit creates a new instance for each test, so the field initializers give
 * every test a freshly set-up activity and its views. Analytics are read back from the Logcat
 * lines under the Analytics tag, whose text is each event's data-class toString.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
    private val badge = activity.findViewById<TextView>(R.id.badge_text_view)
    private val tabText = activity.findViewById<TextView>(R.id.tab_text)
    private val controller = activity.bottomNavigationController

    private fun logged() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    /**
     * Clicks the item's own view, so the tap goes through the bar's listener rather than a direct
     * controller call.
     */
    private fun tap(itemId: Int) = bar.findViewById<View>(itemId).performClick()

    @Test
    fun startShowsTheBarWithTheFirstTabAndAHiddenBadge() {
        assertEquals(5, bar.menu.size())
        assertEquals(R.id.nav_tree, bar.selectedItemId)
        assertEquals("Digest", tabText.text)
        assertEquals(bar.findViewById<View>(R.id.nav_profile), badge.parent)
        assertEquals(View.GONE, badge.visibility)
        // Start-up logs exactly one View event, which the later tests drop.
        assertEquals(listOf("ElementEvent(element=BottomMenu, type=View)"), logged())
    }

    @Test
    fun tappingATabShowsItAndLogsTheClick() {
        // nav_template maps to CurrencyExchange, position 3 in ManagedTabId.
        tap(R.id.nav_template)
        assertEquals("CurrencyExchange", tabText.text)
        assertEquals(3, activity.presenter.getSelectedTab())
        assertEquals(
            listOf("ElementEvent(element=BottomMenu, type=Click)", "TabBar(item=CurrencyExchange)"),
            logged().drop(1)
        )
    }

    @Test
    fun tappingTheSelectedTabAgainReturnsItToItsTop() {
        tap(R.id.nav_offset)
        val screen = activity.findViewById<ScrollView>(R.id.tab_screen)
        // A hundred lines make the content tall enough to scroll, and idling the looper lets
        // layout run before the scroll.
        tabText.text = "Video\n".repeat(100)
        shadowOf(Looper.getMainLooper()).idle()
        screen.scrollTo(0, 500)
        assertEquals(500, screen.scrollY)
        // A second tap on the already selected item scrolls back to 0 and resets the text to the
        // tab's name.
        tap(R.id.nav_offset)
        assertEquals(0, screen.scrollY)
        assertEquals("Video", tabText.text)
        assertEquals(2, activity.presenter.getSelectedTab())
    }

    @Test
    fun selectTabMarksTheItemWithoutAClick() {
        controller.selectTab(4)
        assertEquals(R.id.nav_profile, bar.selectedItemId)
        // The presenter keeps 0 and nothing more is logged, so selectTab marks the item without
        // going through the selection path.
        assertEquals(0, activity.presenter.getSelectedTab())
        assertEquals(1, logged().size)
    }

    @Test
    fun badgeCountShowsPaddedAndZeroHides() {
        controller.setBadgeCount(3)
        assertEquals(" 3 ", badge.text)
        assertEquals(View.VISIBLE, badge.visibility)
        controller.setBadgeCount(0)
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun navigationHidesAtOnceAndShowsAfterTheDelay() {
        controller.setNavigationVisible(false)
        assertEquals(View.GONE, bar.visibility)
        controller.setNavigationVisible(true)
        // Still GONE here, because showing waits until the main looper has run 100 ms.
        assertEquals(View.GONE, bar.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.VISIBLE, bar.visibility)
    }
}
