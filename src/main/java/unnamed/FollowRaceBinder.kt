/*
 * Renders a follow-race feed item as a themed card: a header row with the election header and an
 * optional interest-tag button, above a flowing row of up to two paragraph columns. Link clicks
 * from the header travel up as URL strings and leave through onAction as a launch action paired
 * with the lead. Each part casts lead.detail to FollowRaceComponentDetail, so only leads carrying
 * that detail type can be bound.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal class FollowRaceBinder(
    private val onAction: (ComponentAction) -> Unit,
    private val dispatcher: ResourceStrings,
    private val imageLoader: ImageLoader4,
    private val imageConfig: ImageIdResolver,
    private val theme: ParagraphColors,
    private val viewModelFactory: NotificationPermissionChecker,
    private val resources: UriProvider,
) : ComponentBinder {

    @Composable
    override fun Bind(lead: FeedLead) {
        val dimens = AppTheme3.dimensions.followRace

        CuentoCard(
            cardModifier = Modifier
                .padding(dimens.contentPadding),
            contentPadding = dimens.card,
            backgroundColor = AppTheme3.colors.followRaceBackground,
        ) {
            // Each clicked URL string is parsed with Uri.parse and wrapped together with the lead,
            // so the action handler knows which feed item asked to launch it.
            FollowRaceComponent(lead) { url ->
                onAction(
                    ComponentAction(
                        ComponentAction.LaunchAction(uri = Uri.parse(url)),
                        lead,
                    )
                )
            }
        }
    }

    @Composable
    fun FollowRaceComponent(
        lead: FeedLead,
        onLinkClick: (String) -> Unit,
    ) {
        val dimens = AppTheme3.dimensions.followRace

        Column(
            verticalArrangement = Arrangement.spacedBy(dimens.contentSpacing),
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimens.contentInternalPadding),
        ) {
            RaceHeader(lead, onLinkClick)

            // The cast throws ClassCastException when the lead's detail is any other type; the
            // header performs the same cast.
            RaceContent((lead.detail as FollowRaceComponentDetail).columns)
        }
    }

    @Composable
    fun RaceContent(columns: List<ParagraphModel>) {
        val dimens = AppTheme3.dimensions.followRace

        // Only the first two columns are drawn. getOrNull skips missing indexes, so an empty list
        // draws nothing, a one-item list draws one paragraph, and any columns past index 1 are
        // ignored.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(dimens.partySpacing),
            modifier = Modifier.testTag("FOLLOW_RACE_PARTY_RACE"),
            content = {
                columns.getOrNull(0)?.let {
                    Paragraph(
                        paragraph = it,
                        imageLoader = imageLoader,
                        imageConfig = imageConfig,
                        theme = theme,
                    )
                }

                columns.getOrNull(1)?.let {
                    Paragraph(
                        paragraph = it,
                        imageLoader = imageLoader,
                        imageConfig = imageConfig,
                        theme = theme,
                    )
                }
            },
        )
    }

    @Composable
    fun RaceHeader(
        lead: FeedLead,
        onLinkClick: (String) -> Unit,
    ) {
        Row(Modifier) {
            // weight(1f) gives the header all width left over after the optional tag button is
            // measured.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .weight(1f)
                    .testTag("FOLLOW_RACE_HEADER"),
            ) {
                // openUri turns the received Uri back into a string, which the Bind callback then
                // parses into a Uri again.
                ElectionHeaderBinder.renderHeader(
                    header = (lead.detail as FollowRaceComponentDetail).electionHeader,
                    imageLoader = imageLoader,
                    imageConfig = imageConfig,
                    theme = theme,
                    compact = false,
                    openUri = { onLinkClick(it.uri.toString()) },
                )
            }

            // The interest-tag button is shown only when the detail has a non-null interestTag.
            if ((lead.detail as FollowRaceComponentDetail).interestTag != null) {
                // remember without keys keeps the same ValueHolder wrappers across recompositions
                // instead of creating new ones on each pass.
                ElectionInterestTagButton(
                    dispatcher = remember { ValueHolder(dispatcher) },
                    onAction = onAction,
                    postLead = lead,
                    style = InterestTagStyle(),
                    viewModelFactory = remember { ValueHolder(viewModelFactory) },
                    resources = resources,
                )
            }
        }
    }
}
