package unnamed;

import io.reactivex.Single;

public interface SingleProviders extends AuthClient {
    public Single primarySingle();

    public Single secondarySingle();
}
