/*
 * Groups an action bar's settings into one read-only value: a root layout, five button actions, a
 * selected-label text, a divider layout and how sorting is presented.
 */
package unnamed

/**
 * Only rootViewConfiguration has no default, so ActionBarStyle(root) fills all five buttons from
 * AgeGatingActionProvider.defaultAction() and uses BottomSheet sorting; copy() can then change
 * single fields.
 */
public data class ActionBarStyle(
    val rootViewConfiguration: AgeGatingLayoutConfiguration,
    val actionButton: AgeGatingAction = AgeGatingActionProvider.defaultAction(),
    val filterButton: AgeGatingAction = AgeGatingActionProvider.defaultAction(),
    val sortButton: AgeGatingAction = AgeGatingActionProvider.defaultAction(),
    val viewOptions: AgeGatingAction = AgeGatingActionProvider.defaultAction(),
    val displayOption: AgeGatingAction = AgeGatingActionProvider.defaultAction(),
    val selectedLabel: AgeGatingTextConfiguration = DefaultConfig.defaultLabels(),
    val divider: AgeGatingLayoutConfiguration = DefaultConfigHolder.defaultConfig,
    val sortPresentation: SortDisplayStyle = SortDisplayStyle.BottomSheet,
)
