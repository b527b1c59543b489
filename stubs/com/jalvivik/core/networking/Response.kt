// Stand-in for the vendor core library's response (com.jalvivik.core.networking), which no
// registry serves: the OkHttp response with the body a handler read from it.
package com.jalvivik.core.networking

class Response<T>(
    val raw: okhttp3.Response,
    val body: T
)
