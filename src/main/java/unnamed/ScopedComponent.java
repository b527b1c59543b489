/*
 * Declares a Dagger Android injector component together with its injector factory builder.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ScopedComponent extends AndroidInjector {
   interface Builder extends AndroidInjector.Factory {
   }
}
