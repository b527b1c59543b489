package unnamed

/**
 * Takes the subcomponent providers that a screen's parts look up by type and injects them from
 * the screen's component before their factories are used.
 */
fun interface ComponentListener {
    fun register(provider: Any?)
}
