/*
 * Carries structured media error details (reason, component, feature, error code, severity and
 * segment) and combines them into one instrumentation code. Equality and hashing use these fields
 * and that code but ignore the message and cause. Two exceptions with different messages can
 * therefore compare equal.
 */
package com.evtetec.media.common.error

import androidx.annotation.Keep
import unnamed.ErrorCode
import unnamed.ErrorSeverity

@Keep
class MediaException @JvmOverloads constructor(
    val reason: ErrorCode,
    val component: String,
    val feature: String,
    val errorCode: String,
    message: String? = null,
    cause: Throwable? = null,
    var severity: ErrorSeverity = ErrorSeverity.FAILURE,
    val segment: String = SEGMENT_PLAYER_CORE,
) : Exception(
    message,
    cause
) {
    companion object {
        private const val PLATFORM = "A"
        private const val SEGMENT_PLAYER_CORE = "PE"
    }

    /**
     * This is computed once at construction and has the form "A-<segment>-<reason.code>
     * <component>-<feature>-<errorCode>". For example, with the default segment, reason.code 12
     * and values "P", "F" and "7", it gives "A-PE-12 P-F-7".
     */
    val instrumentationCode: String = "$PLATFORM-$segment-${reason.code} " +
            "$component-$feature-$errorCode"

    /**
     * Severity is a var and is part of equals. Changing it after construction changes the result
     * of equality checks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaException) return false
        if (reason != other.reason) return false
        if (component != other.component) return false
        if (feature != other.feature) return false
        if (errorCode != other.errorCode) return false
        if (segment != other.segment) return false
        if (severity != other.severity) return false
        if (instrumentationCode != other.instrumentationCode) return false
        return true
    }

    /**
     * The hash mixes the same fields as equals with the usual factor of 31. Severity is included,
     * so the hash changes whenever severity is reassigned.
     */
    override fun hashCode(): Int {
        var result = reason.hashCode()
        result = 31 * result + component.hashCode()
        result = 31 * result + feature.hashCode()
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + segment.hashCode()
        result = 31 * result + severity.hashCode()
        result = 31 * result + instrumentationCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaException(reason=$reason, component='$component', feature='$feature', " +
                "errorCode='$errorCode', segment='$segment', severity=$severity, " +
                "instrumentationCode='$instrumentationCode')"
    }
}
