/*
 * Declares a Dagger Android injector type and a nested injector factory type, neither adding
 * members.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ConfigListener extends AndroidInjector {

    interface NestedConfigListener extends AndroidInjector.Factory {
    }
}
