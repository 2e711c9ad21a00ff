package unnamed

import android.util.Log

enum class ScreenElement { BottomMenu }

enum class ClickType { View, Click }

enum class TabBarItem { Digest, Video, Wheather, Profile, CurrencyExchange }

sealed interface AnalyticsEvent

data class ElementEvent(val element: ScreenElement, val type: ClickType) : AnalyticsEvent

data class TabBar(val item: String) : AnalyticsEvent

/**
 * With no analytics service here, each event goes to Logcat as one line naming it and its values.
 */
fun log(event: AnalyticsEvent) {
    Log.i("Analytics", event.toString())
}
