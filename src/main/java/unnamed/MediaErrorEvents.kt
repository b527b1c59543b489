package unnamed

/**
 * The player's and the media session's error events that MediaEventTracker hands to the Datadog
 * logger. Written from MediaEventTracker, which subscribes to them and reads only these members.
 */

/** A media session that failed: the message, and its cause when there is one. */
class SessionException(val message: String, val error: Throwable?) : EntityEvent

/** Picture-in-picture that failed to enter or leave. */
class PipError(val error: Throwable) : EntityEvent

/** The player's events on the app's bus. */
sealed interface PlayerEvents : EntityEvent {
    /** The player failed: [source] is its instrumentation code; [isFatal] when playback stopped. */
    class ExceptionEvent(val throwable: Throwable, val source: String, val isFatal: Boolean) : PlayerEvents
}

/** The network and stream errors the tracker's network reporter logs (each an [EventSink5]). */
class RequestErrorEvent(message: String?, throwable: Throwable) : ErrorEvent(message, throwable), EventSink5

class ResponseErrorEvent(message: String?, throwable: Throwable) : ErrorEvent(message, throwable), EventSink5

class AdBreaksFetchedEvent(message: String?, throwable: Throwable) : ErrorEvent(message, throwable), EventSink5

class StreamErrorEvent(message: String?, throwable: Throwable) : ErrorEvent(message, throwable), EventSink5

class ReceiverStartedEvent(message: String?, throwable: Throwable) : ErrorEvent(message, throwable), EventSink5
