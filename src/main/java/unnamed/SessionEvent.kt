package unnamed

/** What the session repository reports besides its tokens. */
sealed class SessionEvent {
    /** Moving the previous session to the signed-in account failed. */
    object SessionError : SessionEvent()

    /** The session became active again (a settings page reloads on its next resume). */
    object Active : SessionEvent()
}
