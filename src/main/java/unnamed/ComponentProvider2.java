/*
 * Static provision step that builds the feed view dependency bundle by forwarding every argument
 * unchanged to the module's createFeedPresenter. It returns the outcome after
 * Preconditions3.checkNotNull, cast to ComponentFeedViewDependencies.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

public abstract class ComponentProvider2
implements Factory2 {
  public static ComponentFeedViewDependencies createComponent(FeedDependenciesModule module, AppCompatActivity activity, AppComponent3 appComponent, ServiceInstance serviceInstance, CuentoApplicationThemeConfiguration messenger, EntityLayoutDependencies delegate, Lifecycle savedStateRegistry, ComposableRenderer2 sliceItemHolderFactory, FeedPaginator controlViewPresenter, NavigationHost view, ComponentFeedThemeConfiguration span, CustomThemeConfiguration builderFactory, SnackbarActionsFactory container, boolean areAdsEnabled, ControlViewModel layoutInfo, PagedDataSource overlayFragment) {
    // The module decides how the component is built, and this method adds only the check and the
    // cast, so argument order must match createFeedPresenter exactly.
    return (ComponentFeedViewDependencies)Preconditions3.checkNotNull(module.createFeedPresenter(activity, appComponent, serviceInstance, messenger, delegate, savedStateRegistry, sliceItemHolderFactory, controlViewPresenter, view, span, builderFactory, container, areAdsEnabled, layoutInfo, overlayFragment));
  }
}
