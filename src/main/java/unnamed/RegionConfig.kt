/*
 * Configures one region by supplying its domain, base URL, ids and keys, and builds userAgent by
 * putting the domain in front of the inherited suffix.
 */
package unnamed

class RegionConfig : BaseConfig()  {
    override val domain = "PORTAL.EXAMPLE"
    override val baseUrl = "https://portal.example/"
    override val siteId = 23
    override val regionId = 23
    private val city = "krasnodar"
    private val suffix = ""
    override val appId = "YOUR_APP_ID"
    override val apiKey = "YOUR_API_KEY"
    override val userAgent = "$domain$userAgentSuffix"
}
