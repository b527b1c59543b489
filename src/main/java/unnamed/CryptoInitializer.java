/*
 * Registers the AEAD and MAC key managers and the key config registry in the static initializer,
 * when the class is first loaded. It also keeps both key type URLs and two default KeysetConfig
 * instances as constants.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class CryptoInitializer {
    public static final String aeadKeyTypeUrl = new AeadKeyManager().getKeyType();
    public static final String macKeyTypeUrl = new MacKeyManager().getKeyType();
    public static final KeysetConfig primaryEmptyKeyset = KeysetConfig.getDefaultInstance();
    public static final KeysetConfig secondaryEmptyKeyset = KeysetConfig.getDefaultInstance();

    static {
        try {
            initialize();
        } catch (GeneralSecurityException e) {
            // A registration failure becomes ExceptionInInitializerError, so the class fails to
            // initialize and later uses of it fail as well.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void initialize() throws GeneralSecurityException {
        registerAllConfigs();
    }

    public static void registerAllConfigs() throws GeneralSecurityException {
        AeadKeyManager.register(true);
        MacKeyManager.register(true);
        KeyConfigRegistry.register();
    }
}
