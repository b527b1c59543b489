package unnamed

/**
 * The analytics configuration the server sends (parsed with Gson), and the reference the SDK
 * keeps of the last tagged event.
 */
class SendConfig {
    var referenceId: String? = null
    var referenceEvent: String? = null
}
