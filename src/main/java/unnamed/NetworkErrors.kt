package unnamed

import retrofit2.HttpException

/**
 * True when the server answered with an error status (the request itself went through), so its
 * error body may still hold the content: MediaRepository reads a preview from it.
 */
fun Throwable.isNoNetwork(): Boolean = this is HttpException
