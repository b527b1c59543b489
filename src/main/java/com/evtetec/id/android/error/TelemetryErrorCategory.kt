/*
 * Turns an error-category string into a numeric severity. severityOfError first finds the enum
 * entry whose description equals the string, then returns that entry's position in the private
 * errorSeverities array. Strings that match no description are logged and treated as the unknown
 * category, so every call returns an index from 0 to 14.
 */
package com.evtetec.id.android.error

import com.evtetec.id.android.core.logging.Stumper

/**
 * description is the exact, case-sensitive text that getByName compares against; for the unknown
 * entry it is UNKNOWN_ERROR, not UNKNOWN.
 */
enum class TelemetryErrorCategory(val description: String) {
    ERROR_CATEGORY_AC_OR_CONFIG_ERROR("AC_OR_CONFIG_ERROR"),
    ERROR_CATEGORY_ACTIONABLE_INPUT("ACTIONABLE_INPUT"),
    ERROR_CATEGORY_ADVISORY("ADVISORY"),
    ERROR_CATEGORY_CLIENT_FAILURE("CLIENT_FAILURE"),
    ERROR_CATEGORY_FAILURE_BY_DESIGN("FAILURE_BY_DESIGN"),
    ERROR_CATEGORY_FAILURE_CONTACT_CSR("FAILURE_CONTACT_CSR"),
    ERROR_CATEGORY_GC_CODE_OR_CONFIG_ERROR("GC_CODE_OR_CONFIG_ERROR"),
    ERROR_CATEGORY_GUEST_BLOCKED("GUEST_BLOCKED"),
    ERROR_CATEGORY_INVALID_INPUT("INVALID_INPUT"),
    ERROR_CATEGORY_PPU_ACTIONABLE_INPUT("PPU_ACTIONABLE_INPUT"),
    ERROR_CATEGORY_SERVICE_INTERACTION_ERROR("SERVICE_INTERACTION_ERROR"),
    ERROR_CATEGORY_SYSTEM_UNAVAILABLE("SYSTEM_UNAVAILABLE"),
    ERROR_CATEGORY_TIMED_OUT("TIMED_OUT"),
    ERROR_CATEGORY_UNAUTHORIZED("UNAUTHORIZED"),
    ERROR_CATEGORY_UNKNOWN("UNKNOWN_ERROR");

    companion object {
        private const val TAG = "TelemetryErrors"

        // Ordered by severity; the index of a category is its severity.
        private val errorSeverities = arrayOf(
            ERROR_CATEGORY_GC_CODE_OR_CONFIG_ERROR,
            ERROR_CATEGORY_SYSTEM_UNAVAILABLE,
            ERROR_CATEGORY_UNKNOWN,
            ERROR_CATEGORY_CLIENT_FAILURE,
            ERROR_CATEGORY_SERVICE_INTERACTION_ERROR,
            ERROR_CATEGORY_TIMED_OUT,
            ERROR_CATEGORY_FAILURE_BY_DESIGN,
            ERROR_CATEGORY_GUEST_BLOCKED,
            ERROR_CATEGORY_FAILURE_CONTACT_CSR,
            ERROR_CATEGORY_ACTIONABLE_INPUT,
            ERROR_CATEGORY_ADVISORY,
            ERROR_CATEGORY_AC_OR_CONFIG_ERROR,
            ERROR_CATEGORY_UNAUTHORIZED,
            ERROR_CATEGORY_INVALID_INPUT,
            ERROR_CATEGORY_PPU_ACTIONABLE_INPUT
        )

        private fun getByName(description: String): TelemetryErrorCategory {
            // The match is on description, not the constant name, so "ERROR_CATEGORY_TIMED_OUT"
            // finds nothing and falls through to the fallback.
            val result: TelemetryErrorCategory? = entries.find { it -> it.description == description }

            return if (result == null) {
                Stumper.e(
                        TAG,
                        "Cannot convert error category string to type"
                )
                // An unmatched string is logged under TAG and mapped to the unknown category
                // instead of throwing.
                return ERROR_CATEGORY_UNKNOWN
            }
            else
                result
        }

        fun severityOfError(errorString: String): Int {
            // Every entry appears in errorSeverities, so indexOf never returns -1; for example,
            // "TIMED_OUT" gives 5 and an unmatched "foo" gives 2.
            return errorSeverities.indexOf(getByName(errorString))
        }
    }

}
