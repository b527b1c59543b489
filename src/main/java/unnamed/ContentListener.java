package unnamed;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector, and Callback2 adds no methods either.
 */
public interface ContentListener extends AndroidInjector {
	
	interface Callback2 extends AndroidInjector.Factory {
	}
}
