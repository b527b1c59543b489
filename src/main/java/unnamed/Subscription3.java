package unnamed;

import dagger.android.AndroidInjector;

/**
 * Adds no members to AndroidInjector or to its Factory.
 */
public interface Subscription3
        extends AndroidInjector {
    interface SubscriptionListener
            extends AndroidInjector.Factory {
    }
}
