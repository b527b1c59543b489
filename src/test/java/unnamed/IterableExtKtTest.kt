/*
 * Checks that IterableExtKt.flatMapIterable is lazy. No element is mapped until the result is
 * iterated, and toList then maps each source once, in order.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class IterableExtKtTest {

    @Test
    fun eachSourceIsMappedOnlyWhenIteratedAndInOrder() {
        val seen = mutableListOf<Any?>()

        val mapped = IterableExtKt.flatMapIterable(listOf("a", "b", "c")) { seen += it; "$it!" }

        assertEquals(emptyList<Any?>(), seen)
        assertEquals(listOf("a!", "b!", "c!"), mapped.toList())
        assertEquals(listOf("a", "b", "c"), seen)
    }
}
