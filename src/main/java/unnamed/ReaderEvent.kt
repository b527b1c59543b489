/*
 * Reader events: a start that records whether it is inline, and a stop.
 */
package unnamed

sealed class ReaderEvent : EntityEvent {

    data class StartEvent(val inline: Boolean) : ReaderEvent() {
        override fun toString(): String = "Start(inline=$inline)"
    }

    object StopEvent : ReaderEvent()

}
