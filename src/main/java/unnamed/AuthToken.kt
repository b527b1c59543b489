package unnamed

import com.evtetec.id.android.core.token.Token

/**
 * The session's token, as the session hands it to pages that ask for it; [details] is the
 * identity library's token it was read from, when the session has it, and [event] the identity
 * event it was made for.
 */
data class AuthToken(val stringToken: String, val details: Token? = null, val event: IdentityEvent? = null)
