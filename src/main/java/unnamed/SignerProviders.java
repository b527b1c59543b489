package unnamed;

public abstract class SignerProviders implements InstanceFactory {

    public static Signer provideSigner(ClientDependencies ClientDependencies) {
        return (Signer) Preconditions3.checkNotNull(ClientDependencies.getSigner());
    }
}
