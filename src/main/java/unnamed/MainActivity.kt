package unnamed

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import ru.ngs.news.navigation.presentation.presentation.BottomNavigationPresenter

/**
 * The launcher: builds the region's config and sets the bottom navigation going. Each tab's screen
 * is one scrollable text naming its tab.
 */
class MainActivity : Activity(), TabsContainer {
    val presenter = BottomNavigationPresenter()
    lateinit var bottomNavigationController: BottomNavigationController

    override fun onCreate(savedInstanceState: Bundle?) {
        val config = RegionConfig()
        setTheme(config.themeResId)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomNavigationController = BottomNavigationController(
            findViewById(R.id.bottom_navigation),
            this,
            { showTab(getTabId(it)) },
            ::showTab,
            presenter,
            config.regionId,
            true
        )
        bottomNavigationController.selectTab(presenter.getSelectedTab())
        showTab(getTabId(presenter.getSelectedTab()))
    }

    override fun getTabId(position: Int) = ManagedTabId.entries[position]

    /**
     * Shows the tab at its top, whether it is newly selected or tapped again.
     */
    private fun showTab(tabId: ManagedTabId) {
        findViewById<TextView>(R.id.tab_text).text = tabId.name
        findViewById<ScrollView>(R.id.tab_screen).scrollTo(0, 0)
    }
}
