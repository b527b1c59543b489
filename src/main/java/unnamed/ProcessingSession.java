/*
 * Dagger Android injector interface with a nested injector factory named Listener.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ProcessingSession extends AndroidInjector {
  interface Listener extends AndroidInjector.Factory {}
}
