/*
 * Turns a stream of identity states into a stream of profile identities. A logged-in profile
 * resolves to the repository's consent token, keeping its id, id type and token. Otherwise the
 * identity is the profile's swid typed "DeviceId" with no token. Repeats are dropped both among
 * incoming states and among resolved identities.
 */
package unnamed;

import com.evtetec.identity.core.IdentityState;
import com.evtetec.identity.oneid.OneIdConsentToken;
import com.evtetec.identity.oneid.OneIdProfile;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public abstract class ConsentIdentityUtils {

    public static SingleSource resolveIdentity(OneIdRepositoryInterface providers, IdentityState state) {
        if (((OneIdProfile) state.getProfile()).getLoggedIn()) {
            Single single = providers.consentToken();
            return single.map(token -> toConsentIdentity((OneIdConsentToken) token));
        }
        return Single.just(new ProfileIdentity(((OneIdProfile) state.getProfile()).getSwid(), "DeviceId", null));
    }

    public static final Observable observeIdentities(OneIdRepositoryInterface providers) {
        Observable states = providers.state().distinctUntilChanged();
        return states.flatMapSingle(state -> resolveIdentity(providers, (IdentityState) state)).distinctUntilChanged();
    }

    public static final ProfileIdentity toConsentIdentity(OneIdConsentToken token) {
        return new ProfileIdentity(token.getIdentityId(), token.getIdentityIdType(), token.getToken());
    }
}
