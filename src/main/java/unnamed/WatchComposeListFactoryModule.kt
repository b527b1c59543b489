package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Provides the parts of the Watch compose list, each in a top-bar or a default variant:
 * - [ContainerThemes] containers for styling the list
 * - [ConfigurationProvider2] for the list layout
 * - [InnerListFactory] for the inner list
 * - [ComposableRenderer2] for rendering
 */
class WatchComposeListFactoryModule {
    /**
     * Selects the appropriate [ConfigurationProvider2] based on the top-bar enablement.
     */
    fun createLayoutProvider(enableTopBar: Boolean): ConfigurationProvider2 {
        // Top bar and default layouts take different spacing sets; the matching container comes
        // from selectContainer.
        return if (enableTopBar) {
            TopBarConfigurationProvider(LayoutPadding.topBarSpacing())
        } else {
            SpacingDefault(LayoutPadding.defaultSpacing())
        }
    }
    /**
     * Selects the appropriate [ContainerThemes] based on the top-bar enablement.
     */
    fun selectContainer(enableTopBar: Boolean): ContainerThemes {
        return if (enableTopBar) {
            LayoutPadding.topBarContainer()
        } else {
            LayoutPadding.defaultContainer()
        }
    }

    companion object {
        /**
         * Provides the default spacing of the given [ContainerThemes].
         */
        @Composable
        fun createDefaultDecoration(container: ContainerThemes): ContainerThemes.SpacingValues {
            return container.spacing()
        }

        /**
         * Per-item spacing for the top-bar variant, fully delegated to the given SpacingProvider.
         */
        @Composable
        fun createDecorationWithState(
            decoratorProvider: SpacingProvider,
            props: FeedLead,
        ): ContainerThemes.SpacingValues {
            return decoratorProvider.spacingFor(props)
        }

        /**
         * Picks the spacing for an item from its style entries: lead cards drop the top padding,
         * EPG modules drop all padding.
         */
        @Composable
        fun createStyledDecoration(
            container: ContainerThemes,
            feed: FeedLead,
        ): ContainerThemes.SpacingValues {
            val styleClasses = feed.detail.styles
            // Checked first, so an item styled both as lead card and EPG module gets the lead-card
            // spacing.
            val contentBodyPaddingDefinition = if (styleClasses.contains("style:leadCard")) {
                val defaultPadding = container.spacing()
                // Start and end are read with LayoutDirection.Ltr and written back as start and
                // end, so they keep the container's values; only top becomes zero.
                defaultPadding.copy(
                    padding =
                        PaddingValues(
                            start = defaultPadding.padding.calculateStartPadding(LayoutDirection.Ltr),
                            top = 0.0.dp,
                            end = defaultPadding.padding.calculateEndPadding(LayoutDirection.Ltr),
                            bottom = defaultPadding.padding.calculateBottomPadding()
                        )
                )
            } else if (
                styleClasses.contains("style:epgModule") &&
                    styleClasses.contains("decoration:compactGutterSpacing")
            ) {
                // Compact gutter: no padding and no gap between children.
                ContainerThemes.SpacingValues(
                    padding = PaddingValues(0.dp),
                    verticalArrangement = 0.dp,
                )
            } else if (styleClasses.contains("style:epgModule")) {
                // EPG module without compact gutter drops padding but keeps the container's
                // vertical spacing between children.
                val defaultPadding = container.spacing()
                ContainerThemes.SpacingValues(
                    padding = PaddingValues(0.dp),
                    verticalArrangement = defaultPadding.verticalArrangement,
                )
            } else {
                // Items with none of these style entries get the container spacing unchanged.
                container.spacing()
            }
            return contentBodyPaddingDefinition
        }
    }

    /**
     * Creates the inner list factory; with the top bar enabled it is wrapped in a
     * [TopBarInnerListFactory].
     */
    fun createDataSource(
        enableTopBar: Boolean,
        dataFactoryConfiguration: ListFactoryConfiguration,
        layoutProvider: ConfigurationProvider2,
        clientInfo: ClientInfo,
    ): InnerListFactory {
        val baseDataSource: InnerListFactory = DefaultInnerListFactory(
            decorator = InnerListContainerDecorator(),
            configuration = dataFactoryConfiguration,
            paddingProvider = layoutProvider,
        )

        // The top-bar factory wraps the base one; clientInfo.get() is read once here, not per
        // list.
        if (enableTopBar) {
            return TopBarInnerListFactory(
                dataSourceFactory = baseDataSource,
                clientInfo = clientInfo.get(),
            )
        }
        return baseDataSource
    }

    /**
     * Creates the [ComposableRenderer2] that renders the list.
     */
    fun createScreenHolder(
        dataFactoryConfiguration: ListFactoryConfiguration,
        container: ContainerThemes,
        paddingProvider: PaddingProvider,
        decoratorProvider: TopLevelContainerDecorator,
    ): ComposableRenderer2 {
        return ComposeListFactory<FeedLead>(
            theme = container,
            topLevelContainerDecorator = decoratorProvider,
            configuration = dataFactoryConfiguration,
            paddingProvider = paddingProvider,
        )
    }

    /**
     * Selects the [PaddingProvider] based on the top-bar enablement.
     */
    fun createScrollBehavior(enableTopBar: Boolean): PaddingProvider {
        if (enableTopBar) {
            return TopBarPaddingProvider()
        } else {
            return FeedListPaddingProvider()
        }
    }

    /**
     * useFullScreen follows enableTopBar, so the full-screen spacing applies only to the top-bar
     * layout.
     */
    fun createDecoratorProvider(enableTopBar: Boolean, container: ContainerThemes): SpacingProvider = TopLevelListItemSpacingProvider(
        containerProperties = container,
        useFullScreen = enableTopBar
    )

    /**
     * Creates the [TopLevelContainerDecorator] which manages spacing and treatment for the container.
     */
    fun provideTopLevelContainerDecorator(
        enableTopBar: Boolean,
        container: ContainerThemes,
        decoratorProvider: SpacingProvider,
    ): TopLevelContainerDecorator {
        // Top-bar variant: no background, list spacing from the container default, item spacing
        // from the SpacingProvider.
        return if (enableTopBar) {
            TopLevelContainerDecorator(
                treatment = ScreenTreatment.ScreenTreatmentNoBackground,
                spacingProvider = { createDefaultDecoration(container) },
                listItemSpacingProvider = {
                    createDecorationWithState(
                        decoratorProvider,
                        props = it,
                    )
                },
            )
        } else {
            // Default variant: secondary background, no list spacingProvider passed, item spacing
            // from each item's style entries.
            TopLevelContainerDecorator(
                treatment = ScreenTreatment.ScreenTreatmentSecondaryBackground,
                listItemSpacingProvider = {
                    createStyledDecoration(
                        feed = it,
                        container = container,
                    )
                },
            )
        }
    }
}
