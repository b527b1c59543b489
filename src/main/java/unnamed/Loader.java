package unnamed;

import dagger.android.AndroidInjector;

/**
 * Declares nothing of its own; every member comes from AndroidInjector.
 */
public interface Loader extends AndroidInjector {

    /**
     * Empty subtype of AndroidInjector.Factory with no added members.
     */
    interface LoaderCallback extends AndroidInjector.Factory {

    }
}
