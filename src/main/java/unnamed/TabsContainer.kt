package unnamed

/**
 * Holds the tabs that the bottom navigation bar manages, by position.
 */
interface TabsContainer {
    fun getTabId(position: Int): ManagedTabId
}

enum class ManagedTabId { Digest, Weather, Video, CurrencyExchange, Profile }
