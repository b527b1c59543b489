/*
 * Renders a component whose content must be the Enhanced card content as a full-width clickable
 * card holding one vertically centred row. A tap goes through dispatchAction, which pairs the
 * card's primary text and card action with the component in a ComponentAction for the caller's
 * onAction. The row shows media, then text data, then an overflow menu when the content asks for
 * one.
 */
package unnamed

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun EnhancedInlineComponent(component: ComponentData, onAction: (ComponentAction) -> Unit) {
    // The cast throws ClassCastException for any other content kind; EnhancedInlineContent repeats
    // the same cast.
    val enhanced = component.content as CardModel.CardContent.Enhanced
    val modifier = Modifier.fillMaxWidth()
    // Keyed on all three inputs, so the same click lambda survives recompositions until one of
    // them changes.
    val onClick = remember(enhanced, onAction, component) {
        fun() = dispatchAction(onAction, enhanced, component)
    }
    CuentoCard(
        modifier = modifier,
        onClick = onClick
    ) {
        EnhancedInlineContent(component, onAction)
    }
}

fun dispatchAction(onAction: (ComponentAction) -> Unit, enhanced: CardModel.CardContent.Enhanced, component: ComponentData) =
    onAction(
        ComponentAction(
            ComponentAction.Action2(enhanced.primaryText, enhanced.cardAction),
            component
        )
    )

@Composable
fun EnhancedInlineContent(component: ComponentData, onAction: (ComponentAction) -> Unit) {
    val enhanced = component.content as CardModel.CardContent.Enhanced
    // IntrinsicSize.Min sizes the row to its children's largest minimum intrinsic height, giving
    // them a shared height to fill.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min)
            .padding(AppTheme.styles.inlineCard.contentPadding)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        inlineMediaContent(
            cardStyle = enhanced.cardStyle,
            enhanced.thumbnail,
            enhanced.availabilityBadge,
            enhanced.mediaBadge,
            enhanced.durationBadge,
            enhanced.cardStyle.thumbnailStyle,
            AttributeUtils.findEntry(component, SharedAttributeKey)
        )
        inlineDataContent(
            this@Row,
            enhanced.primaryText,
            mapOf(
                enhanced.secondaryText to "inlineCardSecondaryText",
                enhanced.inlineMetadata() to "inlineCardMetadata",
                enhanced.inlineDetailTags() to "inlineCardDetailTags"
            ),
            enhanced.availabilityBadge,
            AttributeUtils.unwrapValue(AttributeUtils.findEntry(component, DataAttributeKey)),
            AttributeUtils.findEntry(component, SharedAttributeKey)
        )
        if (enhanced.isOverflowMenu) {
            inlineOverflowMenu(component, enhanced.primaryText, onAction)
        }
    }
}

@Composable
fun EnhancedInlineComponentEntry(component: ComponentData, onAction: (ComponentAction) -> Unit) =
    EnhancedInlineComponent(component, onAction)
