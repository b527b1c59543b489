package unnamed

/**
 * The ids of this install's analytics identity: the device id the sign-in configuration is built
 * with, and the current session's id that the settings' support tokens show.
 */
interface DeviceInfo2 {
    val id: String

    val sessionId: String
}
