/*
 * Builds the component feed's configuration. One method gives a theme whose light and dark schemes
 * share a single container colour, one gives a top-level list factory, and one gives an inner list
 * factory with fixed horizontal paddings. The methods are independent and keep no state, and each
 * returns new copies or factories built from its arguments.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Provides theme, list factory and inner list layout configuration for the component feed.
 */
class FeedConfigurationModule {

    fun applyTextStyle(
        configuration: ComponentFeedThemeConfiguration,
        colorScheme: ColorScheme,
    ): ComponentFeedThemeConfiguration {
        // The input's dark scheme is the base and only its container colours are replaced, so the
        // input's light scheme is discarded.
        val theme = configuration.darkColorScheme.copy(
            containerColors = ContainerColors(
                colorScheme.container
            ),
        )
        // The same scheme is used for both light and dark mode
        return configuration.copy(
            lightColorScheme = theme,
            darkColorScheme = theme,
        )
    }


    fun buildScreenContent(
        configuration: ListFactoryConfiguration,
        verticalPaddingProvider: PaddingProvider,
    ): ComposableRenderer2 {
        // The default spacing is 20dp on every side paired with 16dp, and content1 is 120dp
        // horizontal and 24dp vertical paired with 24dp.
        val themes = ContainerThemes(
            default = ContainerThemes.SpacingValues(PaddingValues(20.dp), 16.dp),
            content1 = ContainerThemes.SpacingValues(PaddingValues(horizontal = 120.dp, vertical = 24.dp), 24.dp)
        )
        // The decorator's render ignores its argument and always returns themes.resolve(), and
        // text selection is forced on whatever the incoming configuration says.
        return ComposeListFactory(
            containerThemes = themes,
            containerDecorator = TopLevelContainerDecorator(
                ScreenTreatment.ScreenTreatmentNoBackground,
                render = { _ ->
                    themes.resolve()
                }
            ),
            listFactoryConfig = configuration.copy(
                supportTextSelection = true
            ),
            verticalPaddingProvider = verticalPaddingProvider
        )
    }


    fun buildLayoutConfig(configuration: ListFactoryConfiguration): InnerListFactory {
        // Each set has five entries, all with 0dp as the second value; only the second entry
        // differs, 20dp for default against 48dp for content1, and every other entry is 6dp.
        val thang = ContainerThemes(
            default = ContainerThemes.SpacingPair(
                ContainerThemes.SpacingValues(PaddingValues(horizontal = 6.dp), 0.dp),
                ContainerThemes.SpacingValues(PaddingValues(horizontal = 20.dp), 0.dp),
                ContainerThemes.SpacingValues(PaddingValues(horizontal = 6.dp), 0.dp),
                ContainerThemes.SpacingValues(PaddingValues(horizontal = 6.dp), 0.dp),
                ContainerThemes.SpacingValues(PaddingValues(horizontal = 6.dp), 0.dp)
            ),
            content1 = ContainerThemes.SpacingPair(
                ContainerThemes.SpacingValues(PaddingValues(horizontal = 6.dp), 0.dp),
                ContainerThemes.SpacingValues(PaddingValues(horizontal = 48.dp), 0.dp),
                ContainerThemes.SpacingValues(PaddingValues(horizontal = 6.dp), 0.dp),
                ContainerThemes.SpacingValues(PaddingValues(horizontal = 6.dp), 0.dp),
                ContainerThemes.SpacingValues(PaddingValues(horizontal = 6.dp), 0.dp)
            ),
        )
        return DefaultInnerListFactory(
            configuration,
            thang,
            InnerListContainerDecorator()
        )
    }
}
