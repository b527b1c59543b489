package unnamed

/**
 * The courier that the app's web views report the state of their render process through (the
 * radar's monitor and client); the app component sets it when it builds the app's courier.
 */
object RenderProcessExecutors {
    @JvmStatic
    lateinit var main: Courier
}
