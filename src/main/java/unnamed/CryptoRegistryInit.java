/*
 * Reads the key type identifiers of eight key classes and registers those classes, plus MAC and
 * wrapper setup, once when the class loads. Java runs the two static blocks in source order, so
 * every field is set before registration starts. A GeneralSecurityException during registration
 * becomes an ExceptionInInitializerError, so the class then cannot be used.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class CryptoRegistryInit {
    public static final String keyTypeUrl1;
    public static final String keyTypeUrl2;
    public static final String keyTypeUrl3;
    public static final String keyTypeUrl4;
    public static final String keyTypeUrl5;
    public static final String keyTypeUrl6;
    public static final String keyTypeUrl7;
    public static final String keyTypeUrl8;
    public static final RegistryConfigTemplate primaryTemplate;
    public static final RegistryConfigTemplate secondaryTemplate;
    public static final RegistryConfigTemplate tertiaryTemplate;

    static {
        // Each identifier comes from a fresh instance's getKeyType, so these assignments do not
        // depend on registration having run.
        keyTypeUrl1 = new AesCtrHmacAeadKeys().getKeyType();
        keyTypeUrl2 = new AesGcmKeys().getKeyType();
        keyTypeUrl3 = new AesGcmSivKeys().getKeyType();
        keyTypeUrl4 = new AesEaxKeys().getKeyType();
        keyTypeUrl5 = new KmsAeadKeys().getKeyType();
        keyTypeUrl6 = new KmsEnvelopeAeadKeys().getKeyType();
        keyTypeUrl7 = new ChaCha20Poly1305Keys().getKeyType();
        keyTypeUrl8 = new XChaCha20Poly1305Keys().getKeyType();
        primaryTemplate = RegistryConfigTemplate.defaultInstance();
        // All three template fields refer to the same default instance.
        secondaryTemplate = primaryTemplate;
        tertiaryTemplate = secondaryTemplate;
    }

    public static void initialize() throws GeneralSecurityException {
        registerKeyTypes();
    }

    public static void registerKeyTypes() throws GeneralSecurityException {
        // MacSetup runs before the key types and AeadWrapperSetup after them; the first exception
        // stops the remaining calls.
        MacSetup.register();
        AesCtrHmacAeadKeys.register(true);
        AesEaxKeys.register(true);
        AesGcmKeys.register(true);
        AesGcmSivKeys.register(true);
        ChaCha20Poly1305Keys.register(true);
        KmsAeadKeys.register(true);
        KmsEnvelopeAeadKeys.register(true);
        XChaCha20Poly1305Keys.register(true);
        AeadWrapperSetup.register();
    }

    static {
        try {
            initialize();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
