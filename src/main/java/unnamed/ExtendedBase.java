package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker interfaces. They add no members to AndroidInjector or its callback.
 */
public interface ExtendedBase extends AndroidInjector {
    public interface Options2 extends AndroidInjector.Factory {}
}
