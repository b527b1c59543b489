package unnamed

import androidx.fragment.app.FragmentManager
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

/**
 * Every constructor property takes part in the generated equals, hashCode and copy. Default
 * arguments are evaluated on each construction, so each instance gets its own
 * DefaultSnackbarActionsFactory. applicationTheme, themeConfiguration and fragmentManager have no
 * default and must always be passed.
 */
data class EntityLayoutViewDependencies(
    val applicationTheme: CuentoApplicationThemeConfiguration,
    val themeConfiguration: LayoutThemeConfiguration,
    val customThemeConfiguration: CustomThemeConfiguration = CustomThemeConfiguration(
        EntityLayoutComposables.getBooleanContent()
    ),
    val header: Function4<*, *, *, *, *> = EntityLayoutComposables.getNavigationContent(),
    val title: Function4<*, *, *, *, *> = EntityLayoutDefaults.defaultTitle(),
    val actions: Function3<*, *, *, *> = EntityLayoutDefaults.defaultActions(),
    val centeredTitle: Boolean = true,
    val logo: Function3<*, *, *, *> = EntityLayoutComposables.getEmptyContent(),
    val collapsingAppBarHelper: CollapsingAppBarHelper? = null,
    val loadingView: ModifierContent = EntityLayoutDefaults.defaultLoadingView(),
    // By default the error view shows the shared error composable with the given action.
    val errorViewStrategy: ErrorViewStrategy = ErrorViewStrategy.Content { _, _, action -> ErrorView(action) },
    val fragmentManager: FragmentManager,
    val snackbarActionsFactory: SnackbarActionsFactory? = DefaultSnackbarActionsFactory(),
    val layoutColorSchemeOverride: LayoutColorSchemeOverride? = null
)
