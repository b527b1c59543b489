/*
 * Registration runs once, when the class first loads. The static block fills the constants and
 * calls register. register always runs PrimitiveRegistrar.register and registers the key manager
 * only when FIPS mode is off. A GeneralSecurityException there becomes
 * ExceptionInInitializerError, so the class fails to load.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesSivRegistration {
    public static final KeyTemplateMap KEY_TEMPLATES;
    public static final KeyTemplateMap LEGACY_KEY_TEMPLATES;
    public static final String AES_SIV_KEY_TYPE_URL;

    public static void register() throws GeneralSecurityException {
        PrimitiveRegistrar.register();
        if (FipsStatus.isEnabled()) {
            return;
        }
        RegistryInitializer.registerKeyManager(true);
    }

    static {
        new RegistryInitializer();
        AES_SIV_KEY_TYPE_URL = "type.googleapis.com/google.crypto.tink.AesSivKey";
        KEY_TEMPLATES = KeyTemplateMap.create();
        LEGACY_KEY_TEMPLATES = KeyTemplateMap.create();
        try {
            register();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

}
