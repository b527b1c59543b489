/*
 * AuthClient extension exposing two Single sources and narrowing state() to emit IdentityState
 * values.
 */
package unnamed;

import com.evtetec.identity.core.IdentityState;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface SingleProviders extends AuthClient {
    public Single<String> primarySingle();

    public Single secondarySingle();

    @Override
    Observable<IdentityState<?>> state();
}
