/*
 * Draws the header and footer of a node group card section in Jetpack Compose, and classifies a
 * cluster by checking its tags. NodeHeaderContent lays out a clickable row with an optional
 * resolved icon and a metadata column. The column holds the primary title, with a remote logo
 * before or after it when the section has a logo URL, and a secondary description below it.
 * NodeFooterContent shows one centered button built from the first inline action. Both pass taps
 * up through onAction as ComponentAction.Action, which carries a title and a parsed Uri.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Checks whether item.tags contains the literal "style:election".
 */
fun hasElectionStyle(item: ClusterContainer): Boolean =
    item.tags.contains("style:election")

fun hasPinnedEntryStyle(item: ClusterContainer): Boolean =
    item.tags.contains("style:pinned-entry")

/**
 * Delegates to hasElectionStyle, so being an election depends only on that tag.
 */
fun isElection(item: ClusterContainer): Boolean =
    hasElectionStyle(item)

fun isPinnedEntry(item: ClusterContainer): Boolean =
    hasPinnedEntryStyle(item)

@Composable
private fun GroupCardSectionHeaderMetadataContent(
    text: String?,
    style: TextStyle3 = AppTheme.styles.node.titleStyle,
    color: Long = AppTheme.colors.content.primary,
    testTag: String = "nodeGroupCardSectionHeaderTitle",
) {
    // The heading semantics lets accessibility services treat this text as a heading, and the test
    // tag lets UI tests find it.
    BlogText(
        text = text,
        modifier = Modifier
            .semantics { heading() }
            .testTag(testTag),
        style = style,
        color = color,
    )
}

@Composable
private fun GroupCardSectionHeaderPrimaryContent(section: GroupCardSection?) {
    // A section with a logo URL uses the logo row. A null section, or one without a logo, falls
    // back to the plain title, which then gets null text.
    if (section?.logo?.url != null) {
        GroupCardSectionHeaderWithLogoContent(section, "nodeGroupCardSectionHeaderWithLogoTitle")
    } else {
        GroupCardSectionHeaderMetadataContent(
            text = section?.primaryText,
            testTag = "nodeGroupCardSectionHeaderTitle",
        )
    }
}

@Composable
private fun GroupCardSectionHeaderWithLogoContent(section: GroupCardSection, testTag: String = "nodeGroupCardSectionHeaderWithLogoTitle") {
    val logoUrl = section.logo?.url
    // A missing placement defaults to LEADING, so the logo comes before the title unless TRAILING
    // is set.
    val logoPlacement = section.logoPlacement ?: LogoAlignment.LEADING
    val logoStyle = AppTheme.styles.node.logoStyle
    val titleStyle = AppTheme.styles.node.titleStyle
    val titleColor = AppTheme.colors.content.primary

    Row(
        horizontalArrangement = Arrangement.spacedBy(logoStyle.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // At most one of the two placement checks can match, so the logo is drawn at most once. A
        // placement other than LEADING or TRAILING draws no logo.
        if (logoUrl != null && logoPlacement == LogoAlignment.LEADING) {
            NodeHeaderLogo(logoUrl, logoStyle)
        }
        BlogText(
            text = section.primaryText,
            modifier = Modifier
                .semantics { heading() }
                .testTag(testTag),
            style = titleStyle,
            color = titleColor,
        )
        if (logoUrl != null && logoPlacement == LogoAlignment.TRAILING) {
            NodeHeaderLogo(logoUrl, logoStyle)
        }
    }
}

@Composable
internal fun NodeFooterContent(
    item: ClusterContainer,
    onAction: (ComponentAction) -> Unit,
) {
    // Only the first inline action is used; any later entries are ignored.
    val link = item.section?.actions?.inline?.firstOrNull()
    // An absent URL is parsed from an empty string, which compares equal to Uri.EMPTY. The button
    // therefore appears only when the action has both a title and a non-empty URL.
    val uri = Uri.parse(link?.url ?: "")
    if (link?.title != null && uri != Uri.EMPTY) {
        val layout = AppTheme.styles.node
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.styles.node.footerTopPadding),
            contentAlignment = Alignment.Center,
        ) {
            ActionButton(
                modifier = Modifier
                    .widthIn(min = layout.footerButtonMinWidth)
                    .heightIn(min = layout.footerButtonMinHeight)
                    .testTag("nodeGroupCardSectionFooterActionButton"),
                label = ContentItem.Text(link.title),
                onClick = { onAction(ComponentAction.Action(link.title, uri)) },
            )
        }
    }
}

@Composable
internal fun NodeHeaderContent(
    section: GroupCardSection,
    imageIdResolver: ImageIdResolver,
    onAction: (ComponentAction) -> Unit,
) {
    val actions = section.actions
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("nodeHeaderContent")
            .clickable {
                // The row is clickable even without a tap action, but such a tap does nothing. A
                // missing primary text is sent as an empty title.
                actions?.tap?.action?.let { actionUrl ->
                    onAction(
                        ComponentAction.Action(
                            section.primaryText ?: "",
                            Uri.parse(actionUrl),
                        ),
                    )
                }
            },
        horizontalArrangement = AppTheme.styles.node.headerArrangement,
        verticalAlignment = Alignment.Top,
    ) {
        NodeHeaderIcon(section, imageIdResolver)
        NodeHeaderMetadata(section)
    }
}

@Composable
private fun NodeHeaderIcon(section: GroupCardSection, imageIdResolver: ImageIdResolver) {
    // The icon name is mapped to a drawable id through the resolver. With no name, or no id found,
    // no icon is drawn.
    val iconId = section.icon?.name?.let { imageIdResolver.findImageId(it) }
    if (iconId != null) {
        Icon(
            painter = painterResource(iconId),
            contentDescription = stringResource(R.string.image_description),
            modifier = Modifier
                .padding(AppTheme.styles.node.iconPadding)
                .size(AppTheme.styles.node.iconSize)
                .testTag("nodeGroupCardSectionHeaderIcon"),
            tint = AppTheme.colors.content.icon,
        )
    }
}

@Composable
private fun NodeHeaderLogo(url: String, style: NodeHeaderLogoStyle) {
    val modifier = Modifier
        .height(style.height)
        .testTag("nodeGroupCardSectionHeaderLogo")
    // ContentScale.None draws the image at its own size inside the fixed height. Because no
    // fallback is configured, a failed load shows nothing.
    val options = RemoteImageOptions(contentScale = ContentScale.None)
    RemoteImage(
        url,
        modifier,
        RemoteImageStates(fallback = RemoteImageFallback.None),
        options,
    )
}

@Composable
private fun NodeHeaderMetadata(section: GroupCardSection?) {
    // The whole column is skipped only when both texts are null. If just one is present, the other
    // slot is still composed, with null text.
    if (section?.primaryText == null && section?.secondaryText == null) {
        return
    }
    val values = AppTheme.styles.node.metadataPadding
    Column(
        modifier = Modifier
            .padding(top = values.calculateTopPadding(), bottom = values.calculateBottomPadding())
            .testTag("nodeGroupCardSectionHeaderMetadataContainer"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title, with its logo if present, goes first, followed by the description 4 dp below
        // it.
        GroupCardSectionHeaderPrimaryContent(section)
        GroupCardSectionHeaderMetadataContent(
            text = section?.secondaryText,
            style = AppTheme.styles.node.descriptionStyle,
            color = AppTheme.colors.content.secondary,
            testTag = "nodeGroupCardSectionHeaderDescription",
        )
    }
}
