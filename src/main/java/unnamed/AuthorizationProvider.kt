package unnamed

import com.evtetec.dmp.AuthorizationData

/** Gives the authorization a playback session is to use; each call asks afresh. */
fun interface AuthorizationProvider {
    operator fun invoke(): AuthorizationData
}
