/*
 * Turns a set of Android and app collaborators into EntityLayoutDependencies through one static
 * call to SearchModule.createViewModel; no instance state is used.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.abcnews.search.SearchActivity;

public abstract class SearchComponentFactory implements Factory2<EntityLayoutDependencies> {
  /**
   * Forwards the sixteen arguments after searchModule to createViewModel in the same order, so a
   * change to that method's parameter list must be mirrored here.
   */
  public static EntityLayoutDependencies create(SearchModule searchModule, Application application,
      SearchActivity searchActivity, AppComponent3 appComponent3,
      Dependency2 dependency, ComponentRegistry componentRegistry,
      UriHandlerChain uriHandlerChain, ShareApplicationData shareApplicationData,
      ServiceInstance serviceInstance, TopOnBackNavigationTracker backNavigationTracker,
      LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStoreOwner,
      ConfigInput configInput, EntityLayoutConfiguration entityLayoutConfiguration,
      EntityLayoutViewDependencies layoutViewDependencies, ComposableContent composableContent,
      EventStream eventStream) {
    // The module's result is passed through Preconditions3.checkNotNull before being returned.
    return Preconditions3.checkNotNull(
        searchModule.createViewModel(application, searchActivity, appComponent3, dependency,
            componentRegistry, uriHandlerChain, shareApplicationData, serviceInstance,
            backNavigationTracker, lifecycleOwner, viewModelStoreOwner, configInput,
            entityLayoutConfiguration, layoutViewDependencies, composableContent, eventStream));
  }
}
