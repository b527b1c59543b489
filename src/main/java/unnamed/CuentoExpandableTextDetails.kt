package unnamed

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Use to define details of the expandable text
 */
data class CuentoExpandableTextDetails(
    val text: String,
    val collapseMaxLines: Int = 2,
    val textColor: Color = Color.Unspecified,
    val showMoreLessTextColor: Color = Color.Red,
    val decorationType: ExpandLinkStyle = ExpandLinkStyle.NONE,
    val spanStyles: ImmutableList<StyledRange> = persistentListOf(),
    val expandableTextBehavior: ExpandMode = ExpandMode.EXPANDABLE
)

/** The name [ExpandableText] reads the details under. */
typealias ExpandableTextDetails = CuentoExpandableTextDetails
