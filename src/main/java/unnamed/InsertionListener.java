package unnamed;

import dagger.android.AndroidInjector;

/**
 * Adds no members beyond AndroidInjector and its callback type.
 */
public interface InsertionListener extends AndroidInjector {

  interface InsertionCallback extends AndroidInjector.Factory {
  }

}
