package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker type: Listener adds nothing to AndroidInjector.Factory.
 */
public interface LoggingPlayer extends AndroidInjector {
    interface Listener extends AndroidInjector.Factory {
    }
}
