/*
 * Checks a handler chain that resolves URIs by host. The first local match wins over a later
 * duplicate, the parent chain answers only unmatched hosts, and an unknown host resolves to null.
 */
package unnamed

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UriHandlerChainTest {

    /**
     * Matches on the URI's host alone; returning null means this handler passes.
     */
    private fun handler(host: String, result: String) =
        UriHandler { uri -> if (uri.host == host) ({ result }) else null }

    @Test
    fun firstMatchingHandlerWinsAndTheParentIsAskedOnlyWhenNoneMatches() {
        val parent = UriHandlerChain(listOf(handler("video", "parent video"), handler("news", "parent news")))
        val chain = UriHandlerChain(listOf(handler("news", "news"), handler("news", "second news")), parent)

        assertEquals("news", chain.resolve(Uri.parse("app://news/1"))!!.invoke())
        assertEquals("parent video", chain.resolve(Uri.parse("app://video/2"))!!.invoke())
        assertNull(chain.resolve(Uri.parse("app://weather/3")))
    }
}
