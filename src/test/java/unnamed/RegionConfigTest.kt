/*
 * Checks that RegionConfig's userAgent equals one fixed string, so a change to the domain or any
 * suffix value fails it.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegionConfigTest {
    @Test
    fun userAgentJoinsTheDomainToTheSuffix() {
        assertEquals(
            "PORTAL.EXAMPLE/3.26.2 (ru.sgp.news.kr93; build:3260273; 35)",
            RegionConfig().userAgent
        )
    }
}
