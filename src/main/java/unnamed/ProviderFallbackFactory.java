/*
 * Asks the three listed JCA providers in order for an instance of the named algorithm and returns
 * the first success.
 */
package unnamed;

import java.security.Provider;
import java.util.List;

public final class ProviderFallbackFactory implements ValueLookup {
    public final CipherProvider2 factory;

    public ProviderFallbackFactory(CipherProvider2 cipherProvider2, FactoryTag factoryTag) {
        this.factory = cipherProvider2;
    }

    @Override
    public final Object lookup(String str) {
        // Only the first failure is kept, so it becomes the cause of the final exception.
        Exception exc = null;
        for (Provider provider : (List<Provider>) Providers.byNames("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")) {
            try {
                return this.factory.getInstance(str, provider);
            } catch (Exception e) {
                if (exc == null) {
                    exc = e;
                }
            }
        }
        // Reached when every listed provider fails; if the list is empty, the cause is null.
        SecurityExceptionWrapper.throwSecurityException("No good Provider found.", exc);
        return null;
    }
}
