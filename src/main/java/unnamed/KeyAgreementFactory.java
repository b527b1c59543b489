/*
 * Creates javax.crypto KeyAgreement instances, from the given JCA provider when one is supplied
 * and from the default provider lookup otherwise.
 */
package unnamed;

import java.security.Provider;

import javax.crypto.KeyAgreement;

public final class KeyAgreementFactory implements CipherProvider2
{
    @Override // unnamed.CipherProvider2
    public final Object getKeyAgreement(String algorithm, Provider provider)
    {
        try {
            if (provider == null) {
                return KeyAgreement.getInstance(algorithm);
            }
            return KeyAgreement.getInstance(algorithm, provider);
        } catch (Throwable thrown) {
            // Any failure, such as NoSuchAlgorithmException, is rethrown as is rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...); the method
        // itself never returns.
        throw (T) thrown;
    }
}
