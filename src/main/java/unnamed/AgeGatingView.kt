/*
 * Renders an age-gating screen in Compose from state items. Each item is cast to
 * AgeGatingViewState and drawn with a configuration looked up for that state. The view supplies no
 * observables or child views of its own, so renderContent only draws the items it is handed.
 * Default and Approved variants show just the logo. Other variants add an icon, text, subtext and
 * a bottom support label, and an Error variant may also add an action button that emits
 * PlayingState.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import io.reactivex.Observable
import unnamed.AgeGatingViewState.AgeGatingVariant
import unnamed.PlayerState4.PlayingState

/**
 * Jetpack Compose view for the [AgeGatingState].
 *
 * This view is responsible for rendering the User Interface that represents the [AgeGatingState] and
 * interact with the user. It requires the [ViewConfigurationProvider] to be able to get the
 * appropriate configuration for the [AgeGatingState].
 */
internal class AgeGatingView(
  private val viewConfigurationProvider: ViewConfigurationProvider,
  eventSender: (ActionEvent) -> Unit
) : EventMergingViewState(eventSender) {
  override fun getItems(): List<Observable<*>> = emptyList()

  override fun childViews(): List<ComposeStateBase> = emptyList()

  @Composable
  override fun renderContent(
    renderItems: @Composable () -> Unit
  ) {
    renderItems()
  }

  /**
   * The unchecked cast throws ClassCastException for any payload that is not an
   * AgeGatingViewState.
   */
  @Composable
  override fun renderItem(item: EventPayload2) {
    (item as AgeGatingViewState).renderView()
  }

  @Composable
  fun AgeGatingViewState.renderView() {
    // The configuration is looked up again on every render, so the logo, texts and button always
    // match the state being drawn.
    val config = viewConfigurationProvider(this)
    RenderViewContainer(
      box = config.container(),
      modifier = Modifier.testTag("ageGatingContainer")
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        renderIcon(
          icon = config.logo(),
          modifier = Modifier.testTag("ageGatingLogo")
        )
        // Binding variant to a local value lets the Error check below smart-cast it.
        when (val current = variant) {
          is AgeGatingVariant.Default -> Unit
          is AgeGatingVariant.Approved -> Unit
          else -> {
            renderIcon(
              icon = config.icon(),
              modifier = Modifier.testTag("ageGatingIcon")
            )
            renderErrorLabel(
              label = config.text(),
              modifier = Modifier.testTag("ageGatingText")
            )
            renderErrorLabel(
              label = config.subtext(),
              modifier = Modifier.testTag("ageGatingSubtext")
            )
            // Only Error gets an action; any other non-default, non-approved variant shows labels
            // only.
            if (current is AgeGatingVariant.Error) {
              val buttonShapeType = config.action().button.boxConfig.sizeSpec
              // A button whose size spec is ViewContainerPlaceholder is skipped, and so is the
              // 16dp spacer before it.
              if (SizeSpec.ViewContainerPlaceholder != buttonShapeType) {
                Spacer(Modifier.height(16.dp))
                // Clicking emits PlayingState through the base class.
                renderButtonIcon(config.action(), Modifier.testTag("ageGatingAction").clickable {
                  emit(PlayingState)
                })
              }
            }
          }
        }
      }
      // This repeats the else condition above, so the support text appears exactly when the icon
      // and labels do. It is drawn in a full-size box so it can sit at the bottom centre of the
      // container, outside the column.
      if (variant !is AgeGatingVariant.Default && variant !is AgeGatingVariant.Approved) {
        Box(
          modifier = Modifier.fillMaxSize(),
          contentAlignment = Alignment.TopStart
        ) {
          renderErrorLabel(
            label = config.supportText(),
            modifier = Modifier
              .align(Alignment.BottomCenter)
              .testTag("ageGatingSupportText")
          )
        }
      }
    }
  }
}
