/*
 * Chooses the padding and item spacing for a top-level feed item from its tags, its detail type
 * and the takeover-parent check. provideSpacing picks a base value from an ordered when, then
 * overrides the spacing for lead cards when top-level spacing applies. The three helpers each
 * start from the theme's default spacing and zero selected padding edges. Because the helpers are
 * annotated @Composable, every call must happen during composition.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * applyTopLevelSpacing gates three cases: the horizontal-only branch, the stacked-hero
 * no-top-padding case and the 8.dp lead-card override.
 */
class TopLevelListItemSpacingProvider(
    private val spacing: ContainerThemes,
    private val applyTopLevelSpacing: Boolean
) : SpacingProvider {

    @Composable
    override fun provideSpacing(state: FeedLead): ContainerThemes.SpacingValues {
        val properties = state.detail.tags
        val isLeadCard = properties.contains(element =  "style:leadCard")
        val isList = properties.contains(element = "style:headlineList")
        val isStackedHero = properties.contains(element =  "style:stackedHero")
        val isEPG = properties.contains(element = "style:epgModule")
        val isCompactSpacing = properties.contains(element =  "decoration:compactGutterSpacing")
        val isTakeover = properties.contains(element =  "style:takeover")
        val isParentTakeover = ContainerDecorator.isTakeoverParent(state)
        // True only for a ClusterContainer holding exactly one item; any other detail type gives
        // false.
        val hasSingleBitem = state.detail.let { it is Element2.ClusterContainer && it.items.size == 1 }
        val isBreaking = state.detail is BreakingNewsComponentDetail
        val isInterestModule = properties.contains( element = "style:interestModule")
        val isLivePlayerEpg = isLivePlayerEpg(state)

        // The first matching branch wins. A single-item lead card under applyTopLevelSpacing gets
        // horizontal-only padding, not no-top padding, and a compact EPG never reaches the plain
        // EPG branch.
        val topLevelSpacing =
            when {
                applyTopLevelSpacing && ((hasSingleBitem && (isLeadCard || isStackedHero || isTakeover)) || isParentTakeover) -> {
                    horizontalPaddingSpacing(spacing)
                }

                // A stacked hero lands here only when applyTopLevelSpacing is true; otherwise it
                // falls through to the later branches.
                isLivePlayerEpg || isLeadCard || isList || (isStackedHero && applyTopLevelSpacing) -> {
                    noTopPaddingSpacing(spacing)
                }

                isEPG && isCompactSpacing -> {
                    // zero padding and spacing for the compact EPG
                    ContainerThemes.SpacingValues(PaddingValues(horizontal = 0.dp, vertical = 0.dp), spacing = 0.dp)
                }

                // Keeps the theme's default item spacing but drops all padding.
                isEPG -> ContainerThemes.SpacingValues(
                    PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                    spacing = spacing.defaultSpacing().spacing
                )
                isBreaking -> spacing.defaultSpacing().copy(
                        spacing = 16.dp // Breaking News has different top level spacing
                    )
                isInterestModule -> {
                    // Reduce bottom padding Interest card by default
                    noBottomPaddingSpacing(spacing)
                }
                else -> {
                    spacing.defaultSpacing()
                }
            }

        // This runs after the when, so the 8.dp lead-card spacing overrides whichever branch chose
        // the padding, the horizontal-only one included.
        return when {
            applyTopLevelSpacing && isLeadCard -> {
                topLevelSpacing.copy(spacing = 8.dp)
            }
            else -> topLevelSpacing
        }
    }

    @Composable
    fun horizontalPaddingSpacing(spacing: ContainerThemes): ContainerThemes.SpacingValues {
        // Start and end are resolved under LayoutDirection.Ltr and written back as start and end;
        // only top and bottom become 0.dp.
        return spacing.defaultSpacing().let {base ->
            base.copy(
                padding = PaddingValues(
                    start = base.padding.calculateStartPadding(LayoutDirection.Ltr),
                    top = 0.dp,
                    end = base.padding.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = 0.dp
                )
            )
        }
    }

    @Composable
    fun noBottomPaddingSpacing(spacing: ContainerThemes): ContainerThemes.SpacingValues {
        val base = spacing.defaultSpacing()
        val top = base.padding.calculateTopPadding()
        // Only the bottom edge changes. For example, a default of 16.dp on every side yields start
        // 16, top 16, end 16 and bottom 0.
        return base.copy(padding = PaddingValues(
            start = base.padding.calculateStartPadding(LayoutDirection.Ltr),
            top = top,
            end = base.padding.calculateEndPadding(LayoutDirection.Ltr),
            bottom = 0.dp
        ))
    }

    @Composable
    fun noTopPaddingSpacing(spacing: ContainerThemes): ContainerThemes.SpacingValues {
        val base = spacing.defaultSpacing()
        // This is the mirror of noBottomPaddingSpacing: top becomes 0.dp while bottom keeps the
        // default's value.
        return base.copy(padding = PaddingValues(
            start = base.padding.calculateStartPadding(LayoutDirection.Ltr),
            top = 0.dp,
            end = base.padding.calculateEndPadding(LayoutDirection.Ltr),
            bottom = base.padding.calculateBottomPadding()
        ))
    }
}
