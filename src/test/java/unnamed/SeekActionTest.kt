/*
 * Folds four SeekAction modifiers over one PlayerViewState in list order, each reduce returning
 * the next state. The result is compared as a whole, so a modifier touching any field beyond its
 * own part would fail the equality. The error cleaner removes only the "base.errorControl" entry
 * from the map.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class SeekActionTest {

    @Test
    fun eachModifierChangesOnlyItsOwnPartOfThePlayerState() {
        val state = PlayerViewState(
            PlayerState(playing = true, ad = AdState(isInAd = true), sourceId = "clip"),
            mapOf("base.errorControl" to "failed", "base.seekBarControl" to 1),
        )
        val modifiers = listOf<SeekAction>(
            AdLearnMoreUrlModifier("https://ads.example/learn"),
            PlaybackStatusModifier(PlaybackState3.PAUSED),
            EnableCropModifier(true),
            PlayerErrorCleanStateModifier.INSTANCE,
        )

        val next = modifiers.fold(state) { current, modifier -> modifier.reduce(current) }

        // The start state never sets muted, so muted = true here is that state's default surviving
        // the fold.
        assertEquals(
            PlayerViewState(
                PlayerState(
                    playing = true,
                    playbackState = PlaybackState3.PAUSED,
                    ad = AdState(isInAd = true, learnMoreUrl = "https://ads.example/learn"),
                    muted = true,
                    sourceId = "clip",
                ),
                mapOf("base.seekBarControl" to 1),
            ),
            next,
        )
    }
}
