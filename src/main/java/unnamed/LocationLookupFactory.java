/*
 * Dependency-injection factory producing a LocationLookupResult. Each get() call pulls a fresh api
 * and session from the two providers and hands them to the module's createLocationLookup.
 */
package unnamed;

import com.evtetec.api.unison.LocationLookupApi;

import dagger.internal.Provider;

public final class LocationLookupFactory implements Factory2 {
    public final LocationModule module;
    public final Provider api;
    public final Provider session;

    public LocationLookupFactory(LocationModule module, Provider api, Provider session) {
        this.module = module;
        this.api = api;
        this.session = session;
    }

    /**
     * Static creator equivalent to the constructor.
     */
    public static LocationLookupFactory create(LocationModule module, Provider api, Provider session) {
        return new LocationLookupFactory(module, api, session);
    }

    public static LocationLookupResult provideLocationLookup(LocationModule module, LocationLookupApi api, SessionToken session) {
        // The module's result goes through Preconditions3.checkNotNull and is then cast, so a
        // result of another type fails with ClassCastException.
        return (LocationLookupResult) Preconditions3.checkNotNull(module.createLocationLookup(api, session));
    }

    @Override
    public LocationLookupResult get() {
        // The providers are queried on every call, so a new lookup is built each time unless the
        // providers themselves cache.
        return provideLocationLookup(module, (LocationLookupApi) api.get(), (SessionToken) session.get());
    }
}
