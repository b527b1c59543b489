/*
 * Defines the closed set of messages that carry player and app occurrences into the Conviva
 * reporting code, with each subtype holding only the data for its case. Because the class is
 * sealed, a when expression over it must cover every subtype, so adding a case requires updating
 * each such expression.
 */
package com.evtetec.dmp.internal.conviva

import android.net.Uri
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.BandwidthLimit
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.ResolutionConstraint
import com.evtetec.dmp.SeekResult

sealed class ConvivaEvent {
    data class OnStreamUri(val streamUri: Uri) : ConvivaEvent()
    data class OnHdmiConnectionEvent(val isPlugged: Boolean) : ConvivaEvent()
    /**
     * isScrubSource defaults to false, so callers that omit it report an ordinary seek.
     */
    data class OnSeekStarted(
        val position: Long,
        val seekResult: SeekResult,
        val isScrubSource: Boolean = false
    ) : ConvivaEvent()

    data class OnRelease(val cause: ReleaseCause) : ConvivaEvent()
    data class OnInsertionError(val errorCause: ErrorInfo) : ConvivaEvent()
    data class UpdateResolutionConstraint(
        val resolutionConstraintType: ResolutionConstraint,
        val resolutionHeight: Int
    ) : ConvivaEvent()

    data class UpdateBandwidthConstraint(
        val bandwidthLimit: BandwidthLimit
    ) : ConvivaEvent()

    data class UpdateAuthZData(
        val hasFailed: Boolean,
        val authorizationData: AuthorizationData
    ) : ConvivaEvent()

    data class UpdateDataWithPboValues(
        val newValues: Map<String, Any>,
        val dasAdSessionId: String?
    ) : ConvivaEvent()

    data class UpdateValues(val newValues: Map<String, Any>) : ConvivaEvent()
    data class SetErrorPreSessionCreation(val errorInfo: ErrorInfo?) : ConvivaEvent()
    /**
     * The parameterless cases are data objects, single instances whose toString is their plain
     * name.
     */
    data object StartConvivaSession : ConvivaEvent()
    data object ShutdownInitiated : ConvivaEvent()
}
