/*
 * Authentication handler that ignores the request apart from a null check. Each call returns a
 * Single of a new payload with AccessLevel.None and null for its other fields.
 */
package unnamed;

import io.reactivex.Single;

public final class StaticPayloadFetcher implements AuthenticationHandler {
    @Override
    public Single<AuthorizationPayload> authenticate(SourceId request) {
        request.getClass();
        Single<AuthorizationPayload> single = Single.just(new AuthorizationPayload(AccessLevel.None.INSTANCE, null, null, null));
        single.getClass();
        return single;
    }
}
