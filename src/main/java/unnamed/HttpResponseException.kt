/*
 * A Throwable that carries the failed OkHttp response, which may be null, and an optional cause.
 */
package unnamed

import okhttp3.Response

class HttpResponseException(val response: Response? = null, cause: Throwable? = null) :
    Throwable(cause)
