package unnamed

/** A pending consent request; a denial fails it with a message (DeniedClickListener). */
interface ConsentRequest {
    fun fail(message: String)
}
