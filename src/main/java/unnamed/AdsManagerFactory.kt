package unnamed

/**
 * Makes a player's ads manager (the creation dependencies' `adsManagerFactory`); null when the
 * player plays without one. Written from its implementer `NullViewFactory`.
 */
interface AdsManagerFactory {
    fun create(config: AdConfig, player: PlayerApi, focusDepth: Int): MediaController?
}
