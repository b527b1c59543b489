/*
 * Creates a cipher for a transformation string. It asks the wrapped backend to build it with each
 * provider that CipherRegistry returns for the two named OpenSSL providers, in the order returned,
 * and if none works it makes a last call with no provider.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

public final class CipherProvider implements CipherFactory {
    public final CipherBackend delegate;

    public CipherProvider(CipherBackend cipherBackend, CipherOptions cipherOptions) {
        this.delegate = cipherBackend;
    }

    @Override // unnamed.CipherFactory
    public final Object createCipher(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        for (Provider provider : (List<Provider>) CipherRegistry.getProviders("GmsCore_OpenSSL", "AndroidOpenSSL")) {
            // Any exception from one provider is swallowed so the next one is tried; only the
            // final no-provider call can throw.
            try {
                return this.delegate.createCipher(str, provider);
            } catch (Exception ignored) {
            }
        }
        return this.delegate.createCipher(str, null);
    }
}
