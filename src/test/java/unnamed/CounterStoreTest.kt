/*
 * Records a count of 3 in CounterStore and reads it back with a blocking load, then records 0 with
 * the last flag true and expects 0 to load.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class CounterStoreTest {

    @Test
    fun aCountRecordedLoadsUntilItIsRemoved() {
        val store = CounterStore()

        store.record("plays", 3, "player", false)
        assertEquals(3, store.load("plays").blockingGet())

        store.record("plays", 0, "player", true)
        assertEquals(0, store.load("plays").blockingGet())
    }
}
