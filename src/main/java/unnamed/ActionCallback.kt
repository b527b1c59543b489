package unnamed

/** An action an ActionSubscription runs once when unsubscribed. */
fun interface ActionCallback {
    fun call()
}
