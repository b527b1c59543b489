/*
 * Draws a circular progress indicator on a circular background, styled by style.loadingStyle(),
 * only while the player reports loading. Equality is by class alone, so any two instances compare
 * equal and share one hash code.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class LoadingTransportControl (
  val style: SeekBarControl = LoadingControlPlugin.INSTANCE
): ComposableRenderer {

  @Composable
  override fun Render(state: PlayerViewState, resultFlow: (Any) -> Unit, modifier: Modifier) {
    // When isLoading is false, Render emits no composable, so the control takes no space.
    if (state.player.isLoading) {
      val style1 = style.loadingStyle()
      Box(
        modifier = modifier
          .size(style1.boxSize)
          .padding(style1.padding)
          .background(style1.backgroundColor, CircleShape),
        propagateMinConstraints = false,
        contentAlignment = Alignment.Center
      ) {
        CircularProgressIndicator(
          modifier = Modifier.size(style1.indicatorSize),
          color = style1.color,
          strokeWidth = style1.strokeWidth,
          trackColor = style1.trackColor
        )
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // An instance of a subclass is not equal, since its Java class differs.
    return LoadingTransportControl::class.java == other?.javaClass
  }

  override fun hashCode(): Int = LoadingTransportControl::class.java.hashCode()
}
