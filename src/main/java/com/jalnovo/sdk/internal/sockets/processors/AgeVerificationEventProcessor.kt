/*
 * Handles an age-verification socket message by emitting its event on the session API's
 * onAgeVerificationChanged stream. For the redeem-completed type it first reauthorizes the session
 * and emits only after that completes; other types emit at once.
 */
package com.jalnovo.sdk.internal.sockets.processors

import android.annotation.SuppressLint
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import com.jalnovo.sdk.session.AgeVerificationChangedEvent
import com.jalnovo.sdk.session.DefaultSessionApi
import com.jalnovo.sdk.session.SessionApi
import io.reactivex.Completable
import javax.inject.Provider

class AgeVerificationEventProcessor(
    private val transactionProvider: Provider<out ServiceTransaction>,
    private val extensionProvider: ExtensionInstanceProvider
) {

    @SuppressLint("CheckResult")
    fun process(message: MessageEnvelope) {
        // The safe cast yields null when the extension is not a DefaultSessionApi, and then both
        // reauthorize and emit are skipped.
        val sessionApi = extensionProvider.get(SessionApi::class.java) as? DefaultSessionApi
        // Null data or data of another type ends processing here, before any reauthorization.
        val event = message.data as? AgeVerificationChangedEvent ?: return
        val reauthorize = if (message.type == "urn:dss:event:age-verification:redeem:completed") {
            // With no session API, an already completed Completable keeps the same subscribe path.
            sessionApi?.reauthorize() ?: Completable.complete()
        } else {
            Completable.complete()
        }
        reauthorize.subscribe(
            {
                emitAgeVerificationChanged(sessionApi, event)
            },
            {
                // A failed reauthorization is swallowed, so no event is emitted for that message.
                ignoreError(it)
            }
        )
    }

    private companion object {
        private fun emitAgeVerificationChanged(sessionApi: DefaultSessionApi?, event: AgeVerificationChangedEvent) {
            sessionApi?.onAgeVerificationChanged?.emit(event)
        }

        private fun ignoreError(it: Throwable) {}
    }
}
