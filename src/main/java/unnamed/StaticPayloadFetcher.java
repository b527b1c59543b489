package unnamed;

import io.reactivex.Single;

public final class StaticPayloadFetcher implements PayloadFetcher {
    @Override
    public Single fetch(FetchRequest request) {
        request.getClass();
        Single single = Single.just(new AuthorizationPayload(EmptyPayloadState.INSTANCE, null, null, null, 14, null));
        single.getClass();
        return single;
    }
}
