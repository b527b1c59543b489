package unnamed

/** A sign-in step of [OneIdRepository] that failed without an error of the identity SDK. */
class OneIdException(message: String) : Exception(message)
