/*
 * Plain JUnit tests of the string extensions parseIdFromUrl and isHttpUrl.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class UrlUtilsTest {
    @Test
    fun idIsTheLastSegmentOnceTenCharactersAreDropped() {
        // Dropping the last ten characters, "/comments/" or "/?page=all", leaves the id as the
        // last path segment.
        assertEquals(73123456L, "https://portal.example/text/world/73123456/comments/".parseIdFromUrl())
        assertEquals(73123456L, "https://portal.example/73123456/?page=all".parseIdFromUrl())
    }

    @Test
    fun nonNumericOrShortInputThrows() {
        // Here the segment left after the drop is "world".
        assertThrows(NumberFormatException::class.java) {
            "https://portal.example/text/world/comments/".parseIdFromUrl()
        }
        // "/comments" has only nine characters, fewer than the ten dropped.
        assertThrows(StringIndexOutOfBoundsException::class.java) { "/comments".parseIdFromUrl() }
    }

    @Test
    fun httpUrls() {
        assertTrue("https://portal.example/".isHttpUrl())
        assertFalse("portal.example/".isHttpUrl())
    }
}
