/*
 * Immutable view state that pairs a PlayerState with a string-keyed feature map. Every mutator
 * returns a new copy and leaves the receiver unchanged, so callers must keep the returned value.
 */
package unnamed

data class PlayerViewState(
    val player: PlayerState = PlayerState(),
    val features: Map<String, Any> = mapOf(),
) {
    /**
     * Checks only presence, so any non-null value under that key counts, whatever its type.
     */
    fun hasErrorControl(): Boolean = features["base.errorControl"] != null

    fun getErrorControl(): Any? = features["base.errorControl"]

    operator fun get(key: String): Any? = features[key]

    /**
     * Each parameter defaults to the current player field, so only named arguments change
     * anything; update(muted = true) leaves every other field as it was.
     */
    fun update(
        playing: Boolean = player.playing,
        playbackState: PlaybackState3 = player.playbackState,
        playbackSpeed: Float = player.playbackSpeed,
        quality: Int = player.quality,
        ad: AdState = player.ad,
        layoutMode: LayoutMode2 = player.layoutMode,
        inFullscreen: Boolean = player.inFullscreen,
        muted: Boolean = player.muted,
        autoplay: Boolean = player.autoplay,
        sourceId: String = player.sourceId
    ) = copy(
        player = player.copy(
            playing = playing, playbackState = playbackState, playbackSpeed = playbackSpeed, quality = quality,
            ad = ad, layoutMode = layoutMode, inFullscreen = inFullscreen, muted = muted, autoplay = autoplay, sourceId = sourceId),
    )

    /**
     * transform receives the current value, or null when the key is absent, and its result adds or
     * replaces that entry in a new map.
     */
    fun updateFeature(key: String, transform: (Any?) -> Any) = copy(
        features = features + (key to transform(features[key])))
}
