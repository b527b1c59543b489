/*
 * Creates a javax.crypto.Mac for the named algorithm, from the given JCA provider or, when the
 * provider is null, from the default provider lookup.
 */
package unnamed;

import java.security.Provider;

import javax.crypto.Mac;

public final class MacProvider implements CipherProvider2 {

    @Override
    public final Object getMac(String str, Provider provider) {
        try {
            Mac mac;
            if (provider == null) {
                mac = Mac.getInstance(str);
            } else {
                mac = Mac.getInstance(str, provider);
            }
            return mac;
        } catch (Throwable undeclared) {
            // Checked exceptions such as NoSuchAlgorithmException leave unwrapped. The throw
            // keyword satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
