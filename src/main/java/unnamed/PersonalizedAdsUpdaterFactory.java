/*
 * Provider whose get builds a new PersonalizedAdsUpdater on every call, while create returns the
 * instance held by PersonalizedAdsUpdaterFactoryHolder.
 */
package unnamed;

public final class PersonalizedAdsUpdaterFactory implements KeySetProvider {
    public static PersonalizedAdsUpdaterFactory create() {
        return PersonalizedAdsUpdaterFactoryHolder.getInstance();
    }

    @Override
    public final Object get() {
        return new PersonalizedAdsUpdater();
    }
}
