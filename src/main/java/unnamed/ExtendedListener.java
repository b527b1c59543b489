package unnamed;

import dagger.android.AndroidInjector;

/**
 * Declares no members. Callback likewise only extends AndroidInjector.Factory.
 */
public interface ExtendedListener extends AndroidInjector {
   public interface Callback extends AndroidInjector.Factory {
   }
}
