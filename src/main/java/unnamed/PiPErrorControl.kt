/*
 * Renders a picture-in-picture error control. When the player state has no ErrorControlState,
 * nothing is drawn; otherwise isError chooses between a themed PiP error message and the wrapped
 * error control.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import dev.drewhamilton.poko.Poko

@Poko internal class PiPErrorControl(
  private val errorControl: ComposableRenderer = DefaultErrorControl,
) : ComposableRenderer {
  /**
   * Compose state, so changing it recomposes Render; it starts false, which shows the wrapped
   * control.
   */
  val isError: MutableState<Boolean> = mutableStateOf(false)

  @Composable
  override fun Render(state: PlayerViewState, handle: (PlayerViewAction) -> Unit, modifier: Modifier) {
    val error = state.errorControl as ErrorControlState? ?: return
    val theme = PipErrorControlFeature.theme<PipErrorControlTheme>()
    if (isError.value) {
      PipErrorMessage(
        message = error.message,
        textColor = theme.textColor,
        textStyle = theme.textStyle,
        backgroundColor = theme.backgroundColor,
        modifier = modifier,
        spacing = theme.spacing,
      )
    } else {
      errorControl.Render(state, handle, modifier)
    }
  }
}
