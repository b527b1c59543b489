/*
 * Checks the progress fraction of CacheValue's Fixed and Time forms, and that Fixed rejects a
 * primary position of zero.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class CacheValueTest {

    @Test
    fun progressIsThePositionOverTheTotalUntilCompleted() {
        // 3 over 12 gives 0.25, and setting the completed flag forces 1.0 whatever the position.
        assertEquals(0.25, CacheValue.Fixed(3, 12, false, 0L).progress, 0.0)
        assertEquals(1.0, CacheValue.Fixed(3, 12, true, 0L).progress, 0.0)
        assertEquals(0.25, CacheValue.Time(30_000L, 120_000L).progress, 0.0)
        assertEquals(1.0, CacheValue.Time(120_000L, 120_000L).progress, 0.0)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aPrimaryPositionOfZeroIsRefused() {
        CacheValue.Fixed(0, 12, false, 0L)
    }
}
