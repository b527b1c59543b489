package unnamed

import com.evtetec.id.android.core.token.Token

/**
 * The signed-in user's token, as the session hands it to pages that ask for it; [details] is the
 * identity library's token it was read from, when the session has it.
 */
data class AuthToken(val stringToken: String, val details: Token? = null)
