/*
 * Builds the search screen's top-level list renderer from the given factories, with fixed spacing
 * and a container that draws no background.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class SearchTopLevelListFactoryModule {
    fun provideListFactory(configuration: ListFactoryConfiguration1): ComposableRenderer2 {
        val spacing = ContainerThemes(baseSpacingConfig = ContainerThemes.SpacingValues(
            contentPadding = PaddingValues(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp),
            itemSpacing = 24.dp,
        ), expandedSpacingConfig = ContainerThemes.SpacingValues(
            contentPadding = PaddingValues(start = 120.dp, top = 0.dp, end = 120.dp, bottom = 24.dp),
            itemSpacing = 24.dp,
        ))
        // The decorator evaluates this lambda itself, so it reads the spacing's current layout
        // state at that moment. The base set has 20dp sides and the expanded set has 120dp sides.
        val decorator = TopLevelContainerDecorator(
            treatmentFn = ScreenTreatment.ScreenTreatmentNoBackground,
        ) { spacing.currentLayoutState() }

        return ComposeListFactory(
            spacing = spacing,
            topLevelContainerDecorator = decorator,
            factories = configuration,
        );
    }
}
