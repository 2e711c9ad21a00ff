package ru.ngs.news.navigation.presentation.presentation

/**
 * Holds the position of the selected tab, 0 until one is set.
 */
class BottomNavigationPresenter {
    private var selectedTab = 0

    fun getSelectedTab() = selectedTab

    fun setSelectedTab(position: Int) {
        selectedTab = position
    }
}
