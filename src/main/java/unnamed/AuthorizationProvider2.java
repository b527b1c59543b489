/*
 * Supplies AuthorizationData on demand: invoke hands the credentials held since construction to
 * the AuthorizationFactory and calls create again on every invoke, so nothing is cached in this
 * provider.
 */
package unnamed;

import com.evtetec.dmp.AuthorizationData;

public final class AuthorizationProvider2 implements AuthorizationProvider {
    public final AuthorizationPayload credentials;
    public final AuthorizationFactory authFactory;

    public AuthorizationProvider2(AuthorizationPayload credentials, AuthorizationFactory authFactory) {
        this.credentials = credentials;
        this.authFactory = authFactory;
    }

    @Override
    public AuthorizationData invoke() {
        return this.authFactory.create(this.credentials);
    }

    public interface AuthorizationFactory {
        AuthorizationData create(AuthorizationPayload credentials);
    }
}
