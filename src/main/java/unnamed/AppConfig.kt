package unnamed

/**
 * A region's settings, as BaseConfig and each region config give them.
 */
interface AppConfig {
    val themeResId: Int
    val prefsName: String
    val isSecureEnabled: Boolean
    var isPremium: Boolean
    var isSyncPending: Boolean
    val domain: String
    val baseUrl: String
    val siteId: Int
    val regionId: Int
    val appId: String
    val apiKey: String
    val userAgent: String
}
