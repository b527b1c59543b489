package unnamed

/** The signed-in user's token, as the session hands it to pages that ask for it. */
data class AuthToken(val stringToken: String)
