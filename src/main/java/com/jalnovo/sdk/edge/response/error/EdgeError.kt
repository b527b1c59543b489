/*
 * Carries a failed response's status, decoded service errors, optional case name and headers as a
 * throwable.
 */
package com.jalnovo.sdk.edge.response.error

import com.jalnovo.sdk.edge.request.data.IHeaders
import com.jalnovo.sdk.service.ServiceErrorsResponse

data class EdgeError(
    val statusCode: Int,
    val serviceErrorResponse: ServiceErrorsResponse?,
    val errorCase: String? = null,
    val headers: IHeaders? = null
) : Throwable()
