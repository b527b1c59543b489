/*
 * Checks that SimpleExpression.Value forwards the same event to its parent and puts its item at
 * the head of the context chain, in front of the chain it was given.
 */
package unnamed

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SimpleExpressionTest {
    /**
     * Keeps the last event and chain it received, so the test can inspect what Value passed on.
     */
    private class Recorder : PlayerEventHandler() {
        var event: EntityEvent? = null
        var chain: CourierContextChain? = null
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {
            this.event = event
            this.chain = chain
        }
    }

    @Test
    fun valueJoinsTheChainBeforeTheEventReachesTheParent() {
        val parent = Recorder()
        val item = object : CourierItem {}
        val event = object : EntityEvent {}
        val start = CourierContextChain(Single.just("start"))

        SimpleExpression.Value(parent, item).dispatch(event, start)

        assertSame(event, parent.event)
        val head = parent.chain!!.head
        // The new head's source Single yields the Value's own item.
        assertSame(item, head.source.blockingGet())
        // The new head links to the old head, so the value is placed in front of the starting
        // chain and does not replace it.
        assertEquals(start.head, head.next)
    }
}
