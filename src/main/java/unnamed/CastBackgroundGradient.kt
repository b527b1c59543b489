/*
 * Draws a player backdrop: a black box at 60% opacity when the cast control's d() is true,
 * otherwise PlayerBackground.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
    fun CastBackgroundGradient(
        state: PlayerViewState,
        modifier: Modifier = Modifier
    ): Unit =
        if (state.getCastControl().d())
            /**
             * Without a state argument, this resolves to the modifier-only overload below rather
             * than recursing.
             */
            CastBackgroundGradient(modifier)
        else
            PlayerBackground(state, modifier)
    /**
     * The Box has no content, so its size depends on the modifier.
     */
    @Composable
    fun CastBackgroundGradient(modifier: Modifier = Modifier) {
        Box(
            modifier
                .background(Color.Black.copy(alpha = 0.6f))
        )
    }
