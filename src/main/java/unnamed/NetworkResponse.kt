package unnamed

/**
 * A response to a network request.
 *
 * |  Property            |  Description  |
 *    |:--- |:---|
 *    | [code]           | Returns the HTTP status code. |
 *    | [requestMillis]  | Returns the local time before the request was sent. |
 *    | [responseMillis] | Returns the local time after the response was received. |
 *    | [headers]       | Returns the HTTP response headers. |
 *    | [body]  | Returns the response body, if any. |
 */
data class NetworkResponse(
  val code: Int = 200,
  val requestMillis: Long = 0,
  val responseMillis: Long = 0,
  val headers: NetworkHeaders = NetworkHeaders.EMPTY,
  val body: SuspendableBodyWriter? = null,
  val delegate: Any? = null,
)
