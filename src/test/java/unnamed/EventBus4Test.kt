/*
 * Checks an event bus that delivers on the calling thread, so each assertion can follow its
 * publish directly. Receivers are registered as instances, and subscribers as action factories
 * that name an event class, a receiver class and an action. Publishing first calls each value item
 * of the context chain, then each matching action with its receiver and the chain as context. A
 * throwing action becomes a failure event for other subscribers, and a throw while handling that
 * event goes to receivers that handle failures.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventBus4Test {

    private class RecordingReceiver : Receiver {
        val received = mutableListOf<String>()
    }

    private class FailingReceiver : Receiver, ReceiverFailureHandler {
        val failures = mutableListOf<ReceiverException>()
        override fun onReceiverFailure(exception: ReceiverException) {
            failures += exception
        }
    }

    /**
     * The trampoline scheduler runs work on the publishing thread, which keeps the recorded order
     * fixed; logging is off.
     */
    private val bus = EventBus4(Schedulers.trampoline(), logEvents = false)

    @Test
    fun aPublishedEventReachesItsReceiverWithTheChainsContextAfterTheChainsItems() {
        val receiver = RecordingReceiver()
        bus.receivers.register(receiver)
        bus.subscribers.register(ActionFactory(AdLoadError::class.java, RecordingReceiver::class.java,
            ActionFactory.ActionBuilder { event, context, sink ->
                (sink as RecordingReceiver).received += "${(event as AdLoadError).message} in ${(context as EventContext2).toList()}"
            }))
        val item = object : CourierItem {
            override fun onEvent(event: EntityEvent, context: EventContext2) {
                receiver.received += "item saw ${(event as AdLoadError).message}"
            }
        }
        // The root single gives "home", the item is a plain value, and "card 3" is added last; the
        // action's context lists the last added single first, as [card 3, home].
        val chain = CourierContextChain(Single.just("home")).withValue(item).withSingle(Single.just("card 3"))

        bus.publish(AdLoadError("no fill", IllegalStateException()), chain)

        assertEquals(listOf("item saw no fill", "no fill in [card 3, home]"), receiver.received)
    }

    @Test
    fun aReceiverThatThrowsIsReportedAsAFailureEventAndAFailingFailureToTheHandlers() {
        val failing = FailingReceiver()
        val recorder = RecordingReceiver()
        bus.receivers.register(failing).register(recorder)
        // Shared by the first subscriber and the failure-event subscriber, so handling the failure
        // event throws again.
        val throwing = ActionFactory.ActionBuilder { _, _, _ -> throw IllegalStateException("broken") }
        bus.subscribers.register(ActionFactory(AdLoadError::class.java, FailingReceiver::class.java, throwing))
        bus.subscribers.register(ActionFactory(ReceiverFailureEvent::class.java, FailingReceiver::class.java, throwing))
        bus.subscribers.register(ActionFactory(ReceiverFailureEvent::class.java, RecordingReceiver::class.java,
            ActionFactory.ActionBuilder { event, _, sink ->
                (sink as RecordingReceiver).received += (event as ReceiverFailureEvent).throwable().message!!
            }))

        bus.publish(AdLoadError("no fill", IllegalStateException()), CourierContextChain(Single.just("home")))

        assertEquals(listOf("broken"), recorder.received)
        // Exactly one report reaches the handler, and the recorder holds no second message, so the
        // failure of a failure event is not published again as an event.
        assertEquals(listOf("broken"), failing.failures.map { it.cause!!.message })
    }
}
