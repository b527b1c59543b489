/*
 * Supplies an AccessibilityManager for dependency injection. get takes the Application from the
 * provider, casts it, and passes it to the module, and the module's result must be non-null.
 */
package unnamed;

import android.app.Application;
import android.view.accessibility.AccessibilityManager;

import dagger.internal.Provider;

public final class AccessibilityManagerFactory implements Factory2 {
 public final PlayerModule3 module;
 public final Provider applicationProvider;

 public AccessibilityManagerFactory(PlayerModule3 module, Provider applicationProvider) {this.module = module;this.applicationProvider = applicationProvider;}

 /**
  * Static way to build the factory, equivalent to calling the constructor.
  */
 public static AccessibilityManagerFactory create(PlayerModule3 module, Provider applicationProvider) {
   return new AccessibilityManagerFactory(module, applicationProvider);
 }

 @Override
 public AccessibilityManager get() {
   return provide(module, (Application) applicationProvider.get());
 }

 /**
  * Works without a factory instance, and the module's result goes through checkNotNull before it
  * is returned.
  */
 public static AccessibilityManager provide(PlayerModule3 instance, Application application) {
   return (AccessibilityManager) Preconditions3.checkNotNull(
       instance.getAccessibilityManager(application));
 }
}
