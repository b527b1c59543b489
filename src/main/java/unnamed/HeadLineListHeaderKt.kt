/*
 * Draws a themed box around a headline and adds a check for whether a card item is tagged with the
 * headline-list style.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag

/**
 * The parameter named modifier is a HeadlineListHeaderStyle, not a Modifier. It supplies the
 * padding, shape, inner padding and text style, and defaults to the theme value.
 */
@Composable
fun HeadLineListHeader(headline : String ,modifier: HeadlineListHeaderStyle = AppTheme2.styles.headlineListHeader ){
    // Outer padding comes before clip and background, so it stays outside the coloured shape,
    // while innerPadding is applied inside it.
    Box(
        modifier = ModifierUtils.composedFillMaxParentWidth(Modifier.padding(modifier.padding))
            .clip(modifier.shape)
            .background(AppTheme2.colors.header.background)
            .padding(modifier.innerPadding),
        contentAlignment = Alignment.TopStart
    ) {
        StyledText(
            Modifier.fillMaxWidth().testTag("HEADLINE_LIST_HEADER"),
            headline,
            modifier.textStyle,
            AppTheme2.colors.header.content)
    }
}

fun CardModel.Component.CardItem.isHeadlineList() : Boolean {
        return this.tags.contains("style:headlineList")
}
