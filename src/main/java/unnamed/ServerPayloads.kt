package unnamed

/**
 * The body a server answered with, kept beside the exception its response became.
 */
class DustServerPlayloadException(payload: String) : Exception(payload)

/**
 * The response's body as text, read without consuming it (up to 64 KiB).
 */
fun serverPayload(response: okhttp3.Response): String = response.peekBody(64L * 1024).string()
