/*
 * Abstract holder of one static provision method. It forwards seventeen dependencies to the
 * module's provideDependencies and returns the resulting ComponentFeedDependencies.
 */
package unnamed;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import io.reactivex.Observable;

/**
 * Provides the component feed dependencies.
 */
public abstract class ViewModelModuleFactory implements Factory2 {

  /**
   * Arguments pass through in declaration order, so adding or reordering a parameter must be
   * matched in the provideDependencies call below.
   */
  public static ComponentFeedDependencies provide(final ViewModelFactoryProvider module, final
      Application application,
      final AppCompatActivity appCompatActivity, final ViewModelStoreOwner viewModelStoreOwner, final
      Dependency2 dependencies, final AppComponent3 appComponent, final SourceInput
      source, final ComponentRegistry componentRegistry, final ViewModelDependency viewModelDependency,
      final ShareApplicationData shareApplicationData, final UriHandlerChain uriHandlerChain, final
      EntityLayoutDependencies entityLayoutDependencies, final UriBuilder uriBuilder, final
      ComponentFeedConfiguration componentFeedConfiguration, final PredicateFilter
      predicate, final ComponentFeedViewDependencies viewDependency, final ScreenArguments screenArguments, final
      Observable contentLayoutManager) {
    // The module's result goes through Preconditions3.checkNotNull before the cast, which assumes
    // it is a ComponentFeedDependencies.
    return (ComponentFeedDependencies) Preconditions3
        .checkNotNull(module
            .provideDependencies(application, appCompatActivity, viewModelStoreOwner, dependencies,
                appComponent, source, componentRegistry, viewModelDependency, shareApplicationData,
                uriHandlerChain, entityLayoutDependencies, uriBuilder, componentFeedConfiguration, predicate, viewDependency, screenArguments, contentLayoutManager));
  }
}
