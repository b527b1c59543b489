/*
 * Implements each LocalContentApi call by asking the configuration loader for the endpoint under a
 * fixed EndpointKey. It resolves that endpoint through EndpointMaybeUtils.resolve and then calls
 * c0() on the result to return a Single.
 */
package unnamed;

import io.reactivex.Single;

public final class RemoteDataSource2 implements LocalContentApi {
    public final ConfigurationLoader client;

    /**
     * getClass() rejects a null loader at construction with NullPointerException.
     */
    public RemoteDataSource2(ConfigurationLoader client) {
        client.getClass();
        this.client = client;
    }

    @Override
    public Single createAuthSession() {
        // Every method passes the same null, 1, null arguments and differs only in its key, so a
        // change to this call pattern applies to all five.
        return EndpointMaybeUtils.resolve(client.getEndpoint(EndpointKey.CREATE_AUTH_SESSION), null, 1, null).c0();
    }

    @Override
    public Single registerAuthSession() {
        return EndpointMaybeUtils.resolve(client.getEndpoint(EndpointKey.REGISTER_AUTH_SESSION), null, 1, null).c0();
    }

    @Override
    public Single fetchCardFeed() {
        return EndpointMaybeUtils.resolve(client.getEndpoint(EndpointKey.FETCH_CARD_FEED), null, 1, null).c0();
    }

    @Override
    public Single fetchFeatureConfiguration() {
        return EndpointMaybeUtils.resolve(client.getEndpoint(EndpointKey.FETCH_FEATURE_CONFIGURATION), null, 1, null).c0();
    }

    @Override
    public Single migratePreferences() {
        return EndpointMaybeUtils.resolve(client.getEndpoint(EndpointKey.MIGRATE_PREFERENCES), null, 1, null).c0();
    }
}
