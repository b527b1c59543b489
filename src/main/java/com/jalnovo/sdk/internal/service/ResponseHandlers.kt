package com.jalnovo.sdk.internal.service

import com.jalvivik.core.networking.Response
import com.jalvivik.core.networking.handlers.DefaultResponseTransformer
import com.jalvivik.core.networking.handlers.ResponseHandler
import com.jalnovo.sdk.service.ServiceException

/**
 * Reads a successful response (or a protocol switch, as a socket upgrade answers) without a body.
 */
fun noOpResponseHandler(transaction: ServiceTransaction): ResponseHandler<Unit> = object : ResponseHandler<Unit> {
    override fun canHandle(response: okhttp3.Response): Boolean = response.isSuccessful || response.code == 101

    override fun handle(response: okhttp3.Response) = Unit
}

/**
 * Turns a failed response into the service exception of its status, under the transaction's id.
 */
fun exceptionHandler(transaction: ServiceTransaction): ResponseHandler<ServiceException> = object : ResponseHandler<ServiceException> {
    override fun canHandle(response: okhttp3.Response): Boolean = !response.isSuccessful

    override fun handle(response: okhttp3.Response): ServiceException = ServiceException.create(response.code, transaction.id)
}

/**
 * Reads a response with the first handler that takes it; a response none takes fails as the
 * service exception of its status. Failures before a response go to [onError].
 */
fun <T> DefaultResponseTransformer.Companion.responseTransformer(
    transaction: ServiceTransaction,
    vararg responseHandlers: ResponseHandler<out T>,
    onError: (Throwable, okhttp3.Request?) -> Nothing
): DefaultResponseTransformer<T> = DefaultResponseTransformer(
    { okHttpResponse ->
        val handler = responseHandlers.firstOrNull { it.canHandle(okHttpResponse) }
            ?: throw exceptionHandler(transaction).handle(okHttpResponse)
        Response(okHttpResponse, handler.handle(okHttpResponse))
    },
    onError
)
