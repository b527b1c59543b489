/*
 * Sealed hierarchy of playback events, where UpdateProgress carries an untyped progress map.
 */
package unnamed

sealed class PlaybackEvent2 {
    data class UpdateProgress internal constructor(val progressUpdates: Map<*, *>) :
        PlaybackEvent2()
}
