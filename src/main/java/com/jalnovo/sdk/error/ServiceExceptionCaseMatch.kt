/*
 * Describes a named case of service errors and decides whether a ServiceException falls into it. A
 * case matches through its custom predicate when one is set, or else when any non-null error on
 * the exception agrees with any of its listed reasons. The JSON adapter below reads and writes
 * only the name and the reasons.
 */
package com.jalnovo.sdk.error

import androidx.annotation.Keep
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceException
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ServiceExceptionCaseMatch(
    val name: String,
    @Keep val errorReasons: List<ServiceError> = listOf(),
    @Keep @Transient val customPredicate: ((ServiceException) -> Boolean)? = null
) {

    /**
     * Each code becomes a reason with no description, so these reasons match on code alone.
     */
    constructor(name: String, codes: Set<String>) : this(
        name,
        codes.map { ServiceError(it) }.toList()
    )

    constructor(name: String, code: String) : this(name, listOf(ServiceError(code)))
    constructor(name: String, code: String, description: String) : this(name, listOf(ServiceError(code, description)))

    /**
     * Checks whether an exception matches this case, by the custom predicate if set, else by its error reasons
     */
    fun isInstance(exception: ServiceException): Boolean {
        // When a predicate is set, it alone decides, even if it returns false while reasons are
        // listed.
        customPredicate?.let { return it.invoke(exception) }
        if (errorReasons.isNotEmpty()) {
            exception.errors.filterNotNull().forEach { reason ->
                errorReasons.filterNotNull().forEach {
                    if (it.matchesServiceError(reason)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * A reason with no description matches on code only. For example, ServiceError("E1") matches
     * any reason with code E1, while ServiceError("E1", "x") also needs the description x.
     */
    fun ServiceError.matchesServiceError(serviceError: ErrorReason) =
        when (this.description) {
            null -> code == serviceError.code
            else -> code == serviceError.code && description == serviceError.description
        }
}
