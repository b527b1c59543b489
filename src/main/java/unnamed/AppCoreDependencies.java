package unnamed;

/**
 * The app's core values its factories read: the client id and the analytics API secret.
 */
public interface AppCoreDependencies {
    String getClientId();

    String getParticleApiSecret();
}
