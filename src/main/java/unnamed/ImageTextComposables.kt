/*
 * Renders an image's caption and credit, each styled from CuentoTheme's image component settings.
 * CaptionText packs the caption into expandable-text details and hands them to ExpandableText,
 * while CreditText forwards the credit to BlogText. Each tags its modifier so tests can find the
 * node.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

@Composable
fun CaptionText(caption: String?) {
    // A null or blank caption emits nothing, so no top padding or test tag appears either.
    caption?.let {
        if (it.isNotBlank()) {
            // Span styles and expand mode keep their defaults, an empty list and
            // ExpandMode.EXPANDABLE.
            val collapseTxtDetails = CuentoExpandableTextDetails(
                text = it,
                collapseMaxLines = CuentoTheme.styles.imageComponent.caption.collapseMaxLines,
                textColor = CuentoTheme.colors.imageComponent.captionText,
                showMoreLessTextColor = CuentoTheme.colors.imageComponent.showMoreLess,
                decorationType = CuentoTheme.styles.imageComponent.captionDecorationType,
            )
            val captionTxtModifier =
                Modifier
                    .padding(top = CuentoTheme.styles.imageComponent.captionTopPadding)
                    .testTag("imageCaption")
            ExpandableText(
                textDetails = collapseTxtDetails,
                textStyle = CuentoTheme.styles.imageComponent.caption.textStyle,
                modifier = captionTxtModifier
            )
        }
    }
}

@Composable
fun CreditText(credit: String?) {
    val creditTxtStyle: TextComponentStyle = CuentoTheme.styles.imageComponent.credit
    val creditTxtColor: Color = CuentoTheme.colors.imageComponent.creditText
    val creditTxtModifier =
        Modifier
            .padding(paddingValues = CuentoTheme.styles.imageComponent.credit.padding)
            .testTag("imageCredit")
    // Unlike the caption, the credit is passed on without a null or blank check.
    BlogText(
        text = credit,
        textStyle = creditTxtStyle,
        color = creditTxtColor,
        modifier = creditTxtModifier
    )
}
