/*
 * Renders a centered, vertical error panel: a title, an optional message, an optional error-code
 * line, and a fixed-size button that calls onClick. The sections always appear in that order. Each
 * text section is preceded by a spacer of topSpacing height, and the button is preceded by
 * buttonTopSpacing. Styling defaults are read from the shared color, typography and shape palettes
 * whenever the caller omits an argument.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Default argument expressions run again each time the argument is omitted, so omitted colors and
 * styles come from the palettes as they are at that call.
 */
@Composable
fun PlayerError(
    title: String,
    message: String,
    code: String?,
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentWidth: Dp = 275.dp,
    titleColor: Color = ColorPalette.instance.getPalette().textPrimary,
    titleStyle: TextStyle = TypographyPalette.instance.getPalette().title,
    messageColor: Color = ColorPalette.instance.getPalette().textSecondary,
    messageStyle: TextStyle = TypographyPalette.instance.getPalette().message,
    codeColor: Color = ColorPalette.instance.getPalette().textSecondary,
    codeStyle: TextStyle = TypographyPalette.instance.getPalette().title,
    topSpacing: Dp = 8.dp,
    iconRes: Int? = DrawableResIds.icon_retry,
    buttonContainerColor: Color = ColorPalette.instance.getPalette().buttonContainer,
    buttonShape: Shape = ShapePalette.instance.getPalette().button,
    buttonContentColor: Color = ColorPalette.instance.getPalette().buttonContent,
    buttonTextStyle: TextStyle = TypographyPalette.instance.getPalette().button,
    buttonTopSpacing: Dp = 16.dp,
    buttonHeight: Dp = 32.dp,
    iconSpacing: Dp = 4.dp,
    ellipsizeMessage: Boolean = false,
    maxMessageLines: Int = Int.MAX_VALUE,
    buttonBottomSpacing: Dp = 0.dp,
    buttonWidth: Dp = 275.dp,
)
{
    // Only the Column gets the caller's modifier. The children start from a fresh Modifier, so
    // their widths come only from contentWidth and buttonWidth.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Spacer(modifier = Modifier.height(topSpacing))
        Text(
            text = title,
            modifier = Modifier.width(contentWidth),
            color = titleColor,
            textAlign = TextAlign.Center,
            style = titleStyle
        )
        // When TextChecks.isBlank reports the message as blank, both the message and its spacer
        // are skipped, so the code line or the button spacing follows the title directly.
        if (!TextChecks.isBlank(message))
        {
            Spacer(modifier = Modifier.height(topSpacing))
            // Ellipsis only shows once maxMessageLines actually cuts text off. With the default
            // Int.MAX_VALUE, the message is never truncated, whatever ellipsizeMessage says.
            Text(
                text = message,
                modifier = Modifier.width(contentWidth),
                color = messageColor,
                overflow = if (ellipsizeMessage) TextOverflow.Ellipsis else TextOverflow.Clip,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
                maxLines = maxMessageLines,
                style = messageStyle
            )
        }
        // The null check comes first so that code is a non-null String for isBlank and for the
        // concatenation below.
        if (code != null && !TextChecks.isBlank(code))
        {
            Spacer(modifier = Modifier.height(topSpacing))
            // The localized label and the code are joined with no separator added here. For code
            // "E42", the line is the label's text immediately followed by "E42".
            Text(
                text = stringResource(StringResourceIds.player_error_label) + code,
                modifier = Modifier.width(contentWidth),
                color = codeColor,
                textAlign = TextAlign.Center,
                style = codeStyle
            )
        }
        Spacer(modifier = Modifier.height(buttonTopSpacing))
        // Zero content padding lets the icon and text use the whole button height, which is 32dp
        // by default.
        val padding = PaddingValues(0.dp)
        val colors = ButtonDefaults.buttonColors(
            containerColor = buttonContainerColor
        )
        // The button's size is set by buttonWidth and buttonHeight, independent of contentWidth.
        // Its content lambda runs in a row scope, which is what makes
        // align(Alignment.CenterVertically) on the text valid.
        Button(
            onClick = onClick,
            modifier = Modifier.height(buttonHeight).width(buttonWidth),
            shape = buttonShape,
            colors = colors,
            contentPadding = padding,
            content = {
                if (iconRes != null)
                {
                    // The icon has a null content description, so it is treated as decorative and
                    // buttonText serves as the button's label.
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        tint = buttonContentColor,
                    )
                    // This spacer is inside the null check, so when iconRes is null the text is
                    // not offset by iconSpacing.
                    Spacer(modifier = Modifier.width(iconSpacing))
                }
                Text(
                    text = buttonText,
                    modifier = Modifier.wrapContentHeight().align(Alignment.CenterVertically),
                    color = buttonContentColor,
                    textAlign = TextAlign.Center,
                    style = buttonTextStyle
                )
            })

        // A bottom padding on an empty Spacer gives it a height of buttonBottomSpacing. The
        // default of 0dp adds no space.
        Spacer(modifier = Modifier.padding(bottom = buttonBottomSpacing))
    }
}
