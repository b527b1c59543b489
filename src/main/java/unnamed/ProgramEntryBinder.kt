/*
 * Draws a program entry from a FeedLead whose detail must be an AbcProgramEntryComponentDetail.
 * Bind lays out a row with an optional vertical divider, followed by ProgramContent.
 * ProgramContent stacks ProgramHeading (the title and an optional badge) above ProgramMetadata
 * (the timestamp and an optional label). Every size, shape, spacing and colour comes from
 * AppTheme's programEntryStyle and metadataStyle. The test tags on each part let UI tests find
 * them.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics

internal class ProgramEntryBinder : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(component: FeedLead) {
        // The cast is unchecked, so a component carrying any other detail type throws
        // ClassCastException here; only program entries may be routed to this binder.
        val detail = component.detail as AbcProgramEntryComponentDetail
        val programEntryStyle = AppTheme.programEntryStyle
        // The IntrinsicSize.Min height bounds the row to its content, so the divider's
        // fillMaxHeight matches the content column instead of growing unbounded. Merging
        // descendants makes the whole entry one accessibility node.
        Row(
            modifier = Modifier
                .applyScreenWidth(false)
                .height(IntrinsicSize.Min)
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The divider and its trailing spacer are added together, so without showDivider the
            // content starts right at the row's left edge.
            if (detail.showDivider) {
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(programEntryStyle.dividerWidth)
                        .testTag("PROGRAM_ENTRY_DIVIDER"),
                    color = AppTheme.metadataStyle.dividerColor
                )

                Spacer(modifier = Modifier.width(programEntryStyle.dividerSpacing))
            }

            ProgramContent(component = detail)
        }
    }

    @Composable
    fun ProgramContent(component: AbcProgramEntryComponentDetail) {
        val programEntryStyle = AppTheme.programEntryStyle
        Column(
            modifier = Modifier.padding(programEntryStyle.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProgramHeading(component = component)
            Spacer(modifier = Modifier.height(programEntryStyle.contentSpacing))
            ProgramMetadata(component = component)
        }
    }

    @Composable
    fun ProgramHeading(component: AbcProgramEntryComponentDetail) {
        val differentiatorColor = AppTheme.metadataStyle.differentiatorColor
        val programEntryStyle = AppTheme.programEntryStyle
        val differentiator = component.badge
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the badge leaves, keeping the badge at the
            // row's end; a long title shrinks rather than pushing the badge out.
            BlogText(
                modifier = Modifier
                    .testTag("PROGRAM_ENTRY_TITLE")
                    .weight(1f),
                text = component.title,
                style = programEntryStyle.title,
                color = AppTheme.metadataStyle.titleColor
            )

            // A null, empty or whitespace-only badge draws nothing, and the title keeps the full
            // row.
            if (!differentiator.isNullOrBlank()) {
                BlogText(
                    modifier = Modifier
                        .padding(programEntryStyle.headingOuterPadding)
                        .background(
                            color = differentiatorColor.background,
                            shape = programEntryStyle.shape
                        )
                        .padding(programEntryStyle.headingInnerPadding)
                        .testTag("PROGRAM_ENTRY_BADGE"),
                    text = differentiator,
                    style = programEntryStyle.metadata,
                    color = differentiatorColor.foreground
                )
            }
        }
    }

    @Composable
    fun ProgramMetadata(component: AbcProgramEntryComponentDetail) {
        val metadataStyle = AppTheme.metadataStyle
        val programEntryStyle = AppTheme.programEntryStyle
        val label = component.label
        // The Min intrinsic height gives the label divider a bounded height equal to the taller of
        // the two texts.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            BlogText(
                modifier = Modifier.testTag("PROGRAM_ENTRY_TIMESTAMP"),
                text = component.timestamp,
                style = programEntryStyle.metadata,
                color = metadataStyle.textColor
            )

            // The separating divider is only drawn along with a non-blank label, so a timestamp on
            // its own has no trailing divider.
            if (!label.isNullOrBlank()) {
                // Padding comes before fillMaxHeight, so the line fills the row height minus that
                // padding.
                VerticalDivider(
                    modifier = Modifier
                        .padding(programEntryStyle.metadataDividerPadding)
                        .fillMaxHeight()
                        .width(programEntryStyle.metadataDividerWidth)
                        .testTag("PROGRAM_ENTRY_METADATA_DIVIDER"),
                    color = metadataStyle.dividerColor
                )

                BlogText(
                    modifier = Modifier.testTag("PROGRAM_ENTRY_LABEL"),
                    text = label,
                    style = programEntryStyle.metadata,
                    color = metadataStyle.textColor
                )
            }
        }
    }
}
