/*
 * Rebinds a player's first PlaybackItem to a fork of the provider, optionally restoring its
 * current snapshot through the provider's dispatcher first.
 */
package unnamed

/**
 * [AnalyticsSink] that rebinds the first [PlaybackItem] of a player to [provider].
 */
class LastItemReplacer(
        private val provider: ScopeNode,
        private val clearPrevious: (Boolean) = false
) : AnalyticsSink {

    override fun accept(player: unnamed.MediaPlayer2) {
        // Players with no PlaybackItem are left untouched.
        val item = player.items.filterIsInstance<PlaybackItem>()
                .firstOrNull() ?: return

        if (clearPrevious) {
            val current = item.state.current
            if (current != null) {
                this.provider.dispatcher?.restore(current.snapshot())
            }
        }

        item.state.setKeys(emptySet())
        item.rebind(this.provider.fork(item.keys), this.provider)
        // Refresh runs last, after rebinding.
        item.refresh()
    }

}
