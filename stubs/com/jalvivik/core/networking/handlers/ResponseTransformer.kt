// Stand-in for the vendor core library's response reading (com.jalvivik.core.networking.handlers),
// which no registry serves: a transformer turns an OkHttp response (or a failure) into a response
// of a body; a handler says whether it reads a response and reads it.
package com.jalvivik.core.networking.handlers

import com.jalvivik.core.networking.Response

interface ResponseTransformer

class DefaultResponseTransformer<T>(
    val onResponse: (okhttp3.Response) -> Response<T>,
    val onError: (Throwable, okhttp3.Request?) -> Response<T>
) : ResponseTransformer {
    companion object
}

interface ResponseHandler<T> {
    fun canHandle(response: okhttp3.Response): Boolean

    fun handle(response: okhttp3.Response): T
}
