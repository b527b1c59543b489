/*
 * Decorates feed list items: only when the treatment is inset-padded and ContainerDecorator flags
 * the lead as a takeover child, the item is drawn inside a full-parent-width box. That box is
 * clipped to the shape, filled with the theme's takeover alpha background and padded per lead.
 * Every other item is rendered unchanged. With the constructor defaults, the treatment is
 * no-background, so no item is decorated.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

class InnerListContainerDecorator(
  private val treatment: ScreenTreatment = ScreenTreatment.ScreenTreatmentNoBackground,
  private val paddingProvider: (FeedLead) -> ContainerThemes.SpacingValues = { defaultPadding(it) },
  private val shape: Shape = ContainerDecorator.cornerShape,
) : ListItemDecorator {

  enum class DecorationType {
    TakeoverChild,
    None,
  }

  @Composable
  override fun render(lead: FeedLead, listIndex: Int, itemIndex: Int, content: @Composable (Int, FeedLead) -> Unit) {
    when (getDecorationType(lead)) {
      DecorationType.TakeoverChild -> decorateWithTakeoverChildStyle(lead, listIndex, content)
      DecorationType.None -> content(listIndex, lead)
    }
  }

  @Composable
  private fun decorateWithTakeoverChildStyle(lead: FeedLead, listIndex: Int, content: @Composable (Int, FeedLead) -> Unit) {
    val backgroundColor = AppTheme.colors.takeoverColors
    // Padding is asked for per lead, so it can vary by item; the default provider yields empty
    // padding values.
    val padding = paddingProvider(lead).paddingValues
    Box(
      modifier = ScreenWidthModifiers.composedFillMaxParentWidth(Modifier)
        .clipToShape(shape = shape)
        .background(backgroundColor.alphaBackground)
        .padding(padding)
        .testTag("TAKEOVER_CHILD_ALPHA_BACKGROUND_BOX"),
      contentAlignment = Alignment.TopStart,
    ) { content(listIndex, lead) }
  }

  /**
   * Applies the takeover child treatment only for ScreenTreatment.ScreenTreatmentInsetPadded and takeover child items.
   */
  @Composable
  private fun getDecorationType(lead: FeedLead) =
    when {
      // Both conditions must hold, so under any other treatment even takeover children render
      // undecorated.
      treatment == ScreenTreatment.ScreenTreatmentInsetPadded &&
        ContainerDecorator.isTakeoverChildItem(lead) -> DecorationType.TakeoverChild

      else -> DecorationType.None
    }

  companion object {
    private fun defaultPadding(lead: FeedLead) = ContainerThemes.SpacingValues(PaddingValues(), 0.dp)
  }
}
