package unnamed

/** An event that refers to another (its reference id); the tracker notes the reference on the send configuration. */
open class ReferencedEventBuilder : EventBuilder3() {
    var referenceId: String? = null
}
