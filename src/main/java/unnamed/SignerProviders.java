/*
 * Supplies the Signer taken from ClientDependencies, passed through Preconditions3.checkNotNull.
 */
package unnamed;

public abstract class SignerProviders implements Factory2 {

    public static Signer provideSigner(ClientDependencies ClientDependencies) {
        return (Signer) Preconditions3.checkNotNull(ClientDependencies.getSigner());
    }
}
