package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/**
 * Use to define details of the expandable text
 */
data class CuentoExpandableTextDetails(
    val text: String,
    val collapseMaxLines: Int = 2,
    val textColor: Color = Color.Unspecified,
    val showMoreLessTextColor: Color = Color.Red,
    val decorationType: ExpandLinkStyle = ExpandLinkStyle.NONE,
    val spanStyles: List<AnnotatedString.Range<SpanStyle>> = emptyList(),
    val expandableTextBehavior: ExpandMode = ExpandMode.EXPANDABLE
)
