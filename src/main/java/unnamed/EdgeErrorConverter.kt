package unnamed

import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.ServiceException
import java.util.UUID

/**
 * Turns an edge error (a failed response's status and service errors) into the SDK's
 * [ServiceException] of that status, under the transaction's id (a new id without one).
 */
object EdgeErrorConverter {
    fun toServiceException(edgeError: EdgeError, transaction: ServiceTransaction?): ServiceException =
        ServiceException.create(
            responseCode = edgeError.statusCode,
            transactionId = transaction?.id ?: UUID.randomUUID(),
            errors = edgeError.serviceErrorResponse?.errors ?: emptyList(),
            cause = edgeError
        )
}

fun EdgeError.toServiceException(transaction: ServiceTransaction?): ServiceException =
    EdgeErrorConverter.toServiceException(this, transaction)
