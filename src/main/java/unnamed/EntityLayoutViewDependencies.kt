/*
 * Bundles the themes, composable slots and Android helpers that an entity layout screen is built
 * from. Only applicationTheme, themeConfiguration and fragmentManager lack defaults. Every other
 * slot falls back to a shared default or null, so callers pass only what they change, and copy can
 * swap a single slot.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager

/**
 * Default arguments are evaluated per construction, so each instance gets its own
 * DefaultSnackbarActionsFactory and error lambda, which data-class equality then compares.
 */
data class EntityLayoutViewDependencies(
    val applicationTheme: CuentoApplicationThemeConfiguration,
    val themeConfiguration: LayoutThemeConfiguration,
    val customThemeConfiguration: CustomThemeConfiguration = CustomThemeConfiguration(
        EntityLayoutComposables.booleanContent
    ),
    val header: @Composable (FeedLead, (Any) -> Unit) -> Unit = EntityLayoutComposables.navigationContent,
    val title: @Composable (String, AdaptiveCardModel?) -> Unit = EntityLayoutDefaults.defaultTitle(),
    val actions: @Composable (@Composable RowScope.() -> Unit) -> Unit = EntityLayoutDefaults.defaultActions(),
    val centeredTitle: Boolean = true,
    val logo: @Composable (AdaptiveCardModel?) -> Unit = EntityLayoutComposables.emptyContent,
    val collapsingAppBarHelper: CollapsingAppBarHelper? = null,
    val loadingView: ModifierContent = EntityLayoutDefaults.defaultLoadingView(),
    // By default the error view shows the shared error composable with the given action.
    val errorViewStrategy: ErrorViewStrategy = ErrorViewStrategy.Content { _, _, action -> ErrorView(action) },
    val fragmentManager: FragmentManager,
    val snackbarActionsFactory: SnackbarActionsFactory? = DefaultSnackbarActionsFactory(),
    val layoutColorSchemeOverride: LayoutColorSchemeOverride? = null
)
