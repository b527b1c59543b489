/*
 * Base for service errors that carry a transaction ID and error reasons, with a factory that maps
 * an HTTP response code to a subclass. Equality and hashing use only transactionId and errors, so
 * the cause and the concrete subclass are ignored.
 */
package com.jalnovo.sdk.service

import java.net.HttpURLConnection
import java.util.UUID

abstract class ServiceException(
    val transactionId: UUID,
    val errors: List<ErrorReason>,
    cause: Throwable?
): Exception(cause) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceException) return false

        if (transactionId != other.transactionId) return false
        if (errors != other.errors) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transactionId.hashCode()
        // Combines the two fields that equals compares, so exceptions that are equal also hash
        // alike.
        result = 31 * result + errors.hashCode()
        return result
    }

    /**
     * The message is the toString text, for example "NotFoundException(transactionId=…,
     * errors=[…])", where the name comes from the runtime subclass.
     */
    override val message: String
        get() = toString()

    override fun toString(): String {
        return "${this::class.java.simpleName}(transactionId=$transactionId, errors=$errors)"
    }

    companion object {
        fun create(
            responseCode: Int,
            transactionId: UUID,
            errors: List<ErrorReason> = emptyList(),
            cause: Throwable? = null
        ): ServiceException = when (responseCode) {
            HttpURLConnection.HTTP_BAD_REQUEST -> InvalidRequestException(transactionId, errors, cause)
            HttpURLConnection.HTTP_UNAUTHORIZED -> UnauthorizedException(transactionId, errors, cause)
            // Status 429 shares ForbiddenException with 403.
            HttpURLConnection.HTTP_FORBIDDEN, 429 -> ForbiddenException(transactionId, errors, cause)
            HttpURLConnection.HTTP_NOT_FOUND -> NotFoundException(transactionId, errors, cause)
            HttpURLConnection.HTTP_CONFLICT -> ConflictException(transactionId, errors, cause)
            // Status 422 gets its own type. After it, codes 500 to 599 become
            // ServerErrorException, and any other code, such as 302 or 418, becomes
            // ServiceRequestException.
            422 -> UnprocessableEntityException(transactionId, errors, cause)
            in 500..599 -> ServerErrorException(transactionId, errors, cause)
            else -> ServiceRequestException(transactionId, errors, cause)
        }
    }
}
