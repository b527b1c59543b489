/*
 * Renders a subtitle's current text lines in Compose, optionally inside a container taken from the
 * subtitle's rootView. The lines come from collecting the content's items flow. The subtitle style
 * decides whether the text is laid out directly or pinned at a bottom offset within the available
 * height.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun renderSubtitle(subtitle: SubtitleConfiguration, modifier: Modifier = Modifier) {
    val content: @Composable (Modifier) -> Unit = { contentModifier -> renderSubtitleContent(subtitle, contentModifier) }
    RenderWithOptionalViewContainerKt.renderWithOptionalViewContainer(subtitle.rootView, modifier, content as ComposableLambda, currentComposer, 0, 0)
}

@Composable
private fun renderSubtitleContent(subtitle: SubtitleConfiguration, modifier: Modifier) {
    // Starts with an empty list, so nothing is shown until the items flow emits.
    val state = subtitle.content.items().collectAsState(initial = emptyList())
    val style = subtitle.style
    val list = stateList(state).map { taggedItem -> taggedItem.text() }
    val modifierChain = modifier.applyAccessibilityConfiguration(subtitle.accessibility)
    val dp = style.bottomOffset()
   // With a bottom offset the text fills the available space and is pushed down by top padding;
   // without one it uses the caller's modifier as is.
   if (dp != null) {
        BoxWithConstraints(modifierChain.fillMaxSize(), Alignment.TopStart) {
            renderSubtitleBox(dp, list, style, this)
        }
    } else {
        SubtitleText(list, modifierChain, style.textStyle(), style.alignment(), style.maxLines(), style.lineSpacing())
    }
}


private fun stateList(state: State<List<SubtitleContent.TaggedItem>>) = state.value

/**
 * Top padding is maxHeight minus the offset, clamped at zero: a 600.dp height with a 100.dp offset
 * gives 500.dp, while a 700.dp offset gives 0.dp.
 */
@Composable
private fun renderSubtitleBox(dp: Dp, list: List<String>, style: SubtitleStyle, scope: BoxWithConstraintsScope) = Box(Modifier
    .fillMaxWidth()
    .padding(top = (scope.maxHeight - dp).coerceAtLeast(0.dp))
    .wrapContentHeight(), Alignment.TopStart) {
    SubtitleText(list, Modifier, style.textStyle(), style.alignment(), style.maxLines(), style.lineSpacing())
}
