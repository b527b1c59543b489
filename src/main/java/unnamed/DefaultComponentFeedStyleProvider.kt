/*
 * Assembles the complete styling of a component feed from the current theme and hands it back as
 * one ComponentFeedStyle. provideStyle is the entry point: it calls the builders for the root box,
 * the empty-after-filtering state, the plain empty state, the action bar and the new-updates
 * badge. The ActionBarState argument shapes only the action bar, through its title, filter list,
 * display option and the selected-option text. The constructor's overrides shape only the plain
 * empty state. Most builders read AppTheme2 or CuentoApplicationThemeAccessor and are @Composable,
 * so they must run inside composition; countSelectedItems and createActionBarDivider are plain
 * functions.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.EmptyFeedConfiguration.EmptyFeedConfigurationOverrides

/**
 * The default implementation of [ComponentFeedStyleProvider] that relies on [EmptyFeedConfigurationOverrides] for
 * customizing the content shown in the empty state.
 */
public class DefaultComponentFeedStyleProvider(
    private val config: EmptyFeedConfigurationOverrides = EmptyFeedConfigurationOverrides(),
) : ComponentFeedStyleProvider {

    /**
     * The parts go to ComponentFeedStyle by position, so their order must match its constructor.
     * The last argument pairs the theme's accent color with its body text style.
     */
    @Composable
    override fun provideStyle(actionBar: ActionBarState): ComponentFeedStyle {
        return ComponentFeedStyle(rootConfiguration(), createEmptyFilterState(), createEmptyState(config), createActionBarStyle(actionBar), createNewUpdatesButtonConfiguration(), StyleColors(AppTheme2.getColorScheme().accent, AppTheme2.getStyle().body))
    }

    /**
     * The feed root takes RoundedBackground sizing and is filled with the theme's page background
     * color.
     */
    @Composable
    internal fun rootConfiguration() = Box(
        boxConfig = BoxConfig(style = SizeSpec.RoundedBackground()),
        scrollContainerStyle = ViewStyleConfiguration(
            background = BackgroundFill.Solid(
                Background.SolidColor2(fillColor = AppTheme2.getColorScheme().page.background)
            )
        )
    )

    /**
     * The theme's action bar style and color scheme are read once here and passed down to the
     * selected-items label and the divider. The title button gets no icon because
     * actionBarButton's icon defaults to null. When actionBar.displayOption is null, the
     * display-options button has neither an icon nor text. Both sides get 20 of horizontal padding
     * and the top gets 10.
     */
    @Composable
    internal fun createActionBarStyle(
        actionBar: ActionBarState
    ): ActionBarStyle {
        val actionBarStyle = AppTheme2.getStyle().actionBar
        val colorScheme = AppTheme2.getColorScheme().actionBar
        return ActionBarStyle(
            root = Box(
                boxConfig = BoxConfig(
                    style = SizeSpec.RoundedBackground(),
                    padding = Padding(start = 20.0f, end = 20.0f, top = 10.0f)
                ),
                accessibility = AccessibilityConfiguration(testTag = "actionBar")
            ),
            title = actionBarButton(
                text = actionBar.title.text,
                testTag = "actionBarItem"
            ),
            selectedItemsLabel = selectedLabelConfiguration(
                actionBar = actionBar, actionBarStyle = actionBarStyle, colorScheme = colorScheme
            ),
            filters = filterButtonConfiguration(actionBar = actionBar),
            sort = actionBarButton(
                icon = DrawableResources.icon_sort,
                text = stringResource(
                    StringResourceIds17.sort,
                ),
                testTag = "actionBarSort"
            ),
            viewOptions = actionBarButton(
                icon = DrawableResources.icon_view_by,
                text = stringResource(
                    StringResourceIds17.view,
                ),
                testTag = "actionBarViewOptions"
            ),
            displayOptions = actionBarButton(icon = actionBar.displayOption?.icon, testTag = "actionBarDisplayOptionItem"),
            divider = createActionBarDivider(colorScheme = colorScheme)
        )
    }

    /**
     * Counts selected filters recursively. Each Toggle, Option or Entry adds 1 when isSelected is
     * true. A Group adds only the count from its children, so its own state is never counted. For
     * example, [selected Toggle, Group[selected Option, unselected Entry]] gives 1 + 1 = 2, and an
     * empty list gives 0.
     */
    internal fun countSelectedItems(items: List<Filter3>): Int {
        return items.sumOf { filter ->
            when (filter) {
                is Filter3.Toggle -> {
                    if (filter.isSelected) 1 else 0
                }

                is Filter3.Option -> {
                    if (filter.isSelected) 1 else 0
                }

                is Filter3.Group -> {
                    countSelectedItems(items = filter.children)
                }

                is Filter3.Entry -> {
                    if (filter.isSelected) 1 else 0
                }
            }
        }
    }

    /**
     * The count is remembered with actionBar.filters as the key. The recursive walk therefore runs
     * again only when the filters list no longer equals the previous one, not on every
     * recomposition.
     */
    @Composable
    internal fun filterButtonConfiguration(actionBar: ActionBarState): ButtonIcon {
        val selectedFilterOptionCount = remember(actionBar.filters) {
            countSelectedItems(items = actionBar.filters)
        }
        // A count of zero uses the plain filter string with no argument. Any other count uses the
        // filters string with the count as its format argument, so three selected filters pass 3.
        val filterTitle = if (selectedFilterOptionCount == 0) {
            stringResource(id = StringResourceIds17.filter)
        } else {
            stringResource(
                id = StringResourceIds17.filters,
                selectedFilterOptionCount
            )
        }
        return actionBarButton(
            icon = DrawableResources.icon_filter,
            text = filterTitle,
            testTag = "actionBarFilters"
        )
    }

    /**
     * Shared builder for every action bar button, with the icon and the title tinted by the same
     * foreground color. The icon and the text default to null and empty, so callers can leave out
     * whichever part they don't show. The icon's wrapper has 5 of end padding to keep it apart
     * from the title. Only testTag is required, and it tells the buttons apart.
     */
    @Composable
    internal fun actionBarButton(icon: Int? = null, text: String = "", testTag: String): ButtonIcon {
        // The same color is used for the title and the icon.
        val foreground = Background.SolidColor2(fillColor = AppTheme2.getColorScheme().actionBar.button.foreground)
        return ButtonIcon(
            button = Box(accessibility = AccessibilityConfiguration(testTag = testTag)),
            title = ErrorLabel(text = TextContent(text = text), style = LabelStyleConfiguration(
                foreground = foreground,
                textStyle = LabelTextStyle.Fixed(
                    AppTheme2.getStyle().actionBar.button.text.textStyle
                )
            )),
            iconConfig = ComponentFeedConfiguration(
                root = Box(
                    boxConfig = BoxConfig(padding = Padding(end = 5.0f))
                ),
                icon = IconConfig(
                    icon = icon, color = foreground
                )
            )
        )
    }

    /**
     * The text comes from sortViewSelectedOptionText. An empty result falls back to
     * DefaultLabels.label() instead of a styled label. A non-empty result gets 20 of horizontal
     * and 14 of vertical padding, the action bar label color and its text style.
     */
    @Composable
    internal fun selectedLabelConfiguration(
        actionBar: ActionBarState, actionBarStyle: ActionBar2, colorScheme: IconStyle2
    ): ErrorLabel {
        val selectedOptionText = sortViewSelectedOptionText(actionBar)
        return if (selectedOptionText.isNotEmpty()) {
            ErrorLabel(
                background = Box(
                    boxConfig = BoxConfig(
                        padding = Padding(
                            start = 20.0f, end = 20.0f, top = 14.0f, bottom = 14.0f
                        )
                    )
                ),
                accessibility = AccessibilityConfiguration(testTag = "actionBarSelectedItemsLabel"),
                style = LabelStyleConfiguration(
                    foreground = Background.SolidColor2(fillColor = colorScheme.label.foreground),
                    textStyle = LabelTextStyle.Fixed(
                        actionBarStyle.label.textStyle
                    )
                ),
                text = TextContent(text = selectedOptionText)
            )
        } else {
            DefaultLabels.label()
        }
    }

    /**
     * Not composable: its only color comes in through the colorScheme parameter. The minimum
     * dimension of 1.dp keeps the divider visible, and it is filled with the scheme's divider
     * color.
     */
    internal fun createActionBarDivider(
        colorScheme: IconStyle2
    ): Box {
        return Box(
            boxConfig = BoxConfig(
                style = SizeSpec.RoundedBackground(
                    dimensionConstraint = DimensionConstraint(
                        min = 1.dp
                    )
                )),
            scrollContainerStyle = ViewStyleConfiguration(
                background = BackgroundFill.Solid(
                    Background.SolidColor2(fillColor = colorScheme.divider)
                )
            ),
            accessibility = AccessibilityConfiguration(testTag = "actionBarDivider")
        )
    }

    /**
     * Fixed 44 by 44 box whose icon is tinted with the empty state's primary color. The icon id
     * comes from the overrides and may be null.
     */
    @Composable
    internal fun iconConfiguration(@DrawableRes icon: Int? = null): ComponentFeedConfiguration {
        return ComponentFeedConfiguration(
            root = Box(
                boxConfig = BoxConfig(
                    style = SizeSpec.FixedSize(
                        width = Dimension3(44.0f), height = Dimension3(44.0f)
                    )
                )
            ),
            icon = IconConfig(
                icon = icon, color = Background.SolidColor2(
                    fillColor = AppTheme2.getColorScheme().emptyState.primary
                )
            ),
            accessibility = AccessibilityConfiguration(testTag = "emptyFeedIcon")
        )
    }

    /**
     * Title label with constrained size, 20 of horizontal padding, and the empty state's title
     * text style and primary color. The filter-empty variant replaces the default testTag.
     */
    @Composable
    internal fun createEmptyTitleLabel(
        text: String,
        testTag: String = "emptyFeedTitle",
    ) = ErrorLabel(
        background = Box(
            boxConfig = BoxConfig(
                style = SizeSpec.ConstrainedSize(),
                padding = Padding(start = 20.0f, end = 20.0f)
            )
        ),
        text = TextContent(text = text),
        style = LabelStyleConfiguration(
            textStyle = LabelTextStyle.Fixed(AppTheme2.getStyle().emptyState.labels.title.textStyle),
            foreground = Background.SolidColor2(
                fillColor = AppTheme2.getColorScheme().emptyState.primary,
            )
        ),
        accessibility = AccessibilityConfiguration(testTag = testTag)
    )

    /**
     * Null text returns DefaultLabels.label(), so callers always receive a label. Any non-null
     * text, including an empty string, builds the styled label. That label is at most 270.dp wide,
     * centered, padded 16 on top and 20 on each side, and uses the secondary color.
     */
    @Composable
    internal fun createEmptyDescriptionLabel(
        text: String?,
        testTag: String = "emptyFeedDescription",
    ) = text?.let {
        ErrorLabel(
            background = Box(
                boxConfig = BoxConfig(
                    style = SizeSpec.ConstrainedSize(
                        width = DimensionConstraint(
                            max = 270.dp
                        )
                    ),
                    padding = Padding(top = 16.0f, start = 20.0f, end = 20.0f)
                )
            ),
            text = TextContent(text = it),
            style = LabelStyleConfiguration(
                textStyle = LabelTextStyle.Fixed(AppTheme2.getStyle().emptyState.labels.description.textStyle),
                foreground = Background.SolidColor2(
                    fillColor = AppTheme2.getColorScheme().emptyState.secondary,
                ),
                layoutOptions = listOf(
                    TextLayoutOption.TextAlignment(
                        textAlignment = TextAlign.Center
                    )
                )
            ),
            accessibility = AccessibilityConfiguration(testTag = testTag)
        )
    } ?: DefaultLabels.label()

    /**
     * Colors and style come from CuentoApplicationThemeAccessor, not AppTheme2. The button is at
     * least 272 by 32, has 24 of top padding and is clipped to the theme button's shape. Its
     * container and text use the theme's container and content colors.
     */
    @Composable
    internal fun createResetButtonConfiguration(): ButtonIcon {
        val colorScheme = CuentoApplicationThemeAccessor.getColorScheme().button
        val style = CuentoApplicationThemeAccessor.getStyle().button
        return ButtonIcon(
            button = Box(
                boxConfig = BoxConfig(
                    style = SizeSpec.ConstrainedSize(
                        width = DimensionConstraint(min = 272.dp),
                        height = DimensionConstraint(min = 32.dp)
                    ),
                    padding = Padding(
                        top = 24f
                    )
                ),
                scrollContainerStyle = ViewStyleConfiguration(
                    background = BackgroundFill.Solid(
                        Background.SolidColor2(
                            fillColor = colorScheme.container.color
                        )
                    ),
                    border = listOf(
                        ViewDecoration.Clip.Shape(
                            shape = style.shape
                        )
                    )
                ),
                accessibility = AccessibilityConfiguration(testTag = "emptyFeedDueToFiltersResetFilters")
            ),
            title = ErrorLabel(
                text = TextContent(
                    text = stringResource(
                        id = StringResourceIds17.reset_filters
                    )
                ),
                style = LabelStyleConfiguration(
                    foreground = Background.SolidColor2(
                        fillColor = colorScheme.content.color
                    ),
                    textStyle = LabelTextStyle.Fixed(
                        style.text.textStyle
                    )
                ),
                accessibility = AccessibilityConfiguration(testTag = "cuentoButtonText")
            )
        )
    }

    /**
     * Pill-shaped badge with an up-arrow icon and the new-updates text, using the pill's enabled
     * content and background colors. A clip is added only when the pill style has a non-null
     * shape; otherwise the border list is empty. The container is centered with 24 of top padding.
     */
    @Composable
    internal fun createNewUpdatesButtonConfiguration(): BadgeConfiguration {
        val colorScheme = AppTheme2.getColorScheme().pill
        val style = AppTheme2.getStyle().pill
        return BadgeConfiguration(
            badge = BadgeContentConfiguration(
                icon = ComponentFeedConfiguration(
                    icon = IconConfig(
                        icon = DrawableResources.icon_pill_arrow_up,
                    ),
                    accessibility = AccessibilityConfiguration(testTag = "cuentoButtonIconStart")
                ),
                title = ErrorLabel(
                    text = TextContent(
                        text = stringResource(
                            id = StringResourceIds17.component_feed_new_updates_notification
                        )
                    ),
                    style = LabelStyleConfiguration(
                        foreground = Background.SolidColor2(
                            fillColor = colorScheme.enabled.content
                        ),
                        textStyle = LabelTextStyle.Fixed(
                            style.text.textStyle
                        )
                    ),
                    accessibility = AccessibilityConfiguration(testTag = "cuentoButtonText")
                )
            ),
            container = Box(
                accessibility = AccessibilityConfiguration(testTag = "newUpdatesPill"),
                scrollContainerStyle = ViewStyleConfiguration(
                    background = BackgroundFill.Solid(
                        Background.SolidColor2(fillColor = colorScheme.enabled.background)
                    ),
                    border = style.shape?.let { cornerRadii ->
                        listOf(ViewDecoration.Clip.Shape(shape = cornerRadii))
                    } ?: emptyList()
                ),
                boxConfig = BoxConfig(
                    style = SizeSpec.RoundedBackground(), padding = Padding(top = 24.0f), alignment = PopupPosition.CENTER
                )
            )
        )
    }

    /**
     * The description text here is always a non-null string resource, so
     * createEmptyDescriptionLabel always builds the styled label and never the default one. The
     * title and description use filter-specific test tags, and a reset-filters button is added.
     */
    @Composable
    internal fun createEmptyFilterState() = EmptyFilterState(
        title = createEmptyTitleLabel(
            text = stringResource(id = StringResourceIds17.no_filter_results_title), testTag = "emptyFeedDueToFiltersTitle"
        ),
        description = createEmptyDescriptionLabel(
            text = stringResource(
                id = StringResourceIds17.no_filter_results_description
            ), testTag = "emptyFeedDueToFiltersDescription"
        ),
        resetFiltersButton = createResetButtonConfiguration()
    )

    /**
     * When the override title is null, the title falls back to the default string resource. The
     * description has no fallback, so a null override description yields DefaultLabels.label().
     * The icon is passed through to iconConfiguration unchanged, even when it is null.
     */
    @Composable
    internal fun createEmptyState(
        defaultValues: EmptyFeedConfigurationOverrides,
    ): EmptyState = EmptyState(
        icon = iconConfiguration(icon = defaultValues.icon),
        title = createEmptyTitleLabel(
            text = defaultValues.title ?: stringResource(id = StringResourceIds17.empty_layout_title_default),
            testTag = "emptyFeedTitle"
        ),
        description = createEmptyDescriptionLabel(
            text = defaultValues.description, testTag = "emptyFeedDescription"
        )
    )
}
