/*
 * Defines the commands a player accepts as a sealed hierarchy, so a `when` over PlayerCommand can
 * cover every case without an else branch. Each subtype carries only the data its action needs:
 * content to load, activation state, layout bounds, the bound player or an error, content and
 * program changes, scaling, looping, reload and metadata updates. Subtypes without data are
 * singleton data objects, and those with data are data classes compared by value.
 */
package unnamed

import com.evtetec.media.common.error.MediaException

/**
 * Every subtype is also a PlayerEvent2, so any command can be passed where a PlayerEvent2 is
 * expected.
 */
sealed class PlayerCommand : PlayerEvent2 {
    data object ResetMediaPlacement : PlayerCommand()
    /**
     * Only the first four values are required. startType defaults to MANUAL, playWhenReady to
     * true, and contentRecommendation to Default. playWhenReady is nullable, so a caller may pass
     * null explicitly. videoParams is untyped, so readers must cast its keys and values.
     */
    data class LoadContent(
        val playerId: String,
        val videoId: String,
        val videoType: String,
        val videoParams: Map<*, *>,
        val startType: StartType = StartType.MANUAL,
        val playWhenReady: Boolean? = true,
        val playerLocation: String? = null,
        val contentRecommendation: ContentRecommendation = ContentRecommendation.Default,
        val recommendationId: String? = null,
    ) : PlayerCommand()

    data class UpdateDeactivation(
        val shouldPause: Boolean,
    ) : PlayerCommand()

    data object Activate : PlayerCommand()
    data class Deactivate(
        val reason: DeactivateReason,
    ) : PlayerCommand()

    /**
     * Holds the four edges as given; nothing here checks that right is at least left or bottom at
     * least top.
     */
    data class PlayerSizeChanged(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int,
    ) : PlayerCommand()

    data class PlayerBound(val player: MediaPlayer2) : PlayerCommand()

    data class PlayerError(val mediaException: MediaException) : PlayerCommand()

    data object PlayerUnbound : PlayerCommand()

    data class ProgramChanged(val programId: String) : PlayerCommand()

    data class ContentChanged(val contentId: String) : PlayerCommand()

    data class ScaleType(val enableCrop: Boolean) : PlayerCommand()

    data object Loop : PlayerCommand()

    data object Completed : PlayerCommand()

    /**
     * Unlike LoadContent, playWhenReady has no default and cannot be null.
     */
    data class Reload(val playWhenReady: Boolean) : PlayerCommand()

    /**
     * This and Release extend only PlayerEvent2, so a `when` over PlayerCommand never matches
     * them.
     */
    data object AppBackgroundRelease : PlayerEvent2

    /**
     * keepAlive defaults to false, so Release() without arguments carries false.
     */
    data class Release(val keepAlive: Boolean = false) : PlayerEvent2

    data class UpdateVideoTitle(val videoId: String, val videoTitle: String?) : PlayerCommand()

    data class UpdateMediaId(val mediaId: String?) : PlayerCommand()
}
