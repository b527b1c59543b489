/*
 * Factory helper that builds ComponentFeedViewDependencies by handing every argument except
 * playerModule, in the same order, to playerModule.createPlayerHost.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

public abstract class ComponentFactory6 implements Factory2 {
    /**
     * The result goes through Preconditions3.checkNotNull and is then cast, so a value of another
     * type throws ClassCastException.
     */
    public static ComponentFeedViewDependencies get(PlayerModule2 playerModule, AppCompatActivity appCompatActivity, AppComponent3 appComponent3, ServiceInstance serviceInstance, ApplicationThemeConfiguration applicationThemeConfiguration, Lifecycle owner, ComposableRenderer2 composableRendererDependencies, FeedPaginator itemStoreResult, NavigationHost navigationControllerHolder, ComponentFeedThemeConfiguration componentFeedThemeConfig, CustomThemeConfiguration customThemedStyle, ComponentCatalog2 componentCatalog, SnackbarActionsFactory snackbarContentProvider) {
        return (ComponentFeedViewDependencies) Preconditions3.checkNotNull(playerModule.createPlayerHost(appCompatActivity, appComponent3, serviceInstance, applicationThemeConfiguration, owner, composableRendererDependencies, itemStoreResult, navigationControllerHolder, componentFeedThemeConfig, customThemedStyle, componentCatalog, snackbarContentProvider));
    }
}
