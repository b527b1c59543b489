/*
 * Dagger AndroidInjector type with a nested injector factory interface; neither declares members.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ExtendedCallbacks extends AndroidInjector {
   public interface ExtendedCallbacksListener extends AndroidInjector.Factory {
   }
}
