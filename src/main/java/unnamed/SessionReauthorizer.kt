/*
 * Builds a reauthorization handler that ignores the transaction and mode and delegates every
 * request to the given session's reauthorize call.
 */
package unnamed

import com.jalnovo.sdk.Session
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.session.ReauthorizationHandler
import com.jalnovo.sdk.session.ReauthorizeMode
import io.reactivex.Completable

fun SessionReauthorizer (session:Session): ReauthorizationHandler =  object : ReauthorizationHandler {
    override fun handle(transaction: ServiceTransaction, mode: ReauthorizeMode): Completable {
        return session.reauthorize()
    }

}
