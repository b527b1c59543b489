package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.plugin.Extension
import io.reactivex.Maybe
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * The interface for requesting Session objects.
 */
interface SessionInfoExtension : Extension {
    /**
     * Both the Maybe and its emitted value are nullable, so callers check each.
     */
    val featureFlags: Maybe<FeatureFlags?>?

    /**
     * @return An [Single] that emits [Session] objects.
     */
    fun getSession(transaction: ServiceTransaction, preferLocal: Boolean = true): Single<Session>

    /**
     * Nullable, so callers must handle its absence.
     */
    val offlineFallbackData: OfflineFallbackData?

    /**
     * Returns the current server time.
     */
    val serverTime: DateTime?
}
