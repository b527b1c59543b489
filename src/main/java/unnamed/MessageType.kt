package unnamed

/**
 * The operation of a fastcast web socket message, sent as its [code] in "op"
 * (com.evtetec.fastcast.messages.OperationAdapter); an unknown code reads as [UNKNOWN].
 */
enum class MessageType(val code: String) {
    CONNECT("C"),
    CHECKPOINT("CP"),
    NEW_CHECKPOINT_CREATED("NCP"),
    REPLAY("R"),
    PUSH("P"),
    SUBSCRIBE("S"),
    UNSUBSCRIBE("U"),
    HEARTBEAT("H"),
    UNKNOWN("?")
}
