package unnamed

import io.reactivex.Maybe

// A component's live-update push (fastcast) and what handles it. Written from the handler
// (`PushPayloadHandler`).

/** Turns a push on a component's fastcast topic into the component's update, if any. */
interface PushHandler {
    fun handle(fastcast: FastcastMessage.Fastcast, message: PushMessage): Maybe<ComponentUpdate>
}

/** A pushed message: its id, its text (the topic it came on) and its payload. */
data class PushMessage(val id: Long, val text: String, val payload: Payload) {
    /** What kind of push it is, and its JSON. */
    data class Payload(val type: PushType, val json: String)
}

/** The kinds of pushed message a handler sees (the fastcast operations that carry a payload). */
enum class PushType { PUSH, REPLAY, CHECKPOINT, NEW_CHECKPOINT_CREATED }

/** The value as a [Maybe]: empty when null. */
fun <T : Any> T?.toMaybe(): Maybe<T> = if (this == null) Maybe.empty() else Maybe.just(this)
