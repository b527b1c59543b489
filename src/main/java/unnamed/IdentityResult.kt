package unnamed

import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile

/**
 * Outcome of a sign-in flow: the profile and account event it led to, or the error it ended with.
 */
sealed class IdentityResult {
    data class Loaded(val value: IdentityState<OneIdProfile>) : IdentityResult()

    data class Failure(val code: ErrorCodes, val message: String, val cause: Throwable?) : IdentityResult()
}
