package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Binder for cards that display a title. */
internal class TitleComponentBinder : ComponentBinder {
    @Composable
    override fun ComponentContext.bind() {
        // The detail must be a Title; any other type throws ClassCastException here.
        val text = (detail as Title).text
        val textStyle = CardTheme.typography
            .title.textStyle()
        val textColor = CardTheme.colors.primaryText()
        // The "title" test tag lets UI tests locate this text.
        BlogText(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("title"),
            text = text,
            style = textStyle,
            color = textColor
        )
    }
}
