/*
 * Registers and serves a key type whose keys hold only parameters that name a key in a remote key
 * management service; the AEAD work is done by a client obtained for that key's URI. The manager
 * pairs two factories. The primitive factory looks up the client from the key URI, and the key
 * factory wraps a format's parameters into a new key at version 0. Keys and formats are parsed
 * from bytes with an empty extension registry, and keys are validated only on their version.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * This instance of {@code KeyManager} generates/handles {@code AeadKeys} that
 * perform envelope encryption with keys stored in KMS.
 */
public class KmsAeadKeyManager extends KeyTypeManagerBase {
    public KmsAeadKeyManager() {
        super(KmsKey.class, new KmsAeadKeyManager.KmsPrimitiveFactory(AeadPrimitive.class));
    }

    public static void registerKeyType(boolean newKeyAllowed) throws GeneralSecurityException {
        KmsAeadKeyManager manager = new KmsAeadKeyManager();
        KeyRegistry.register(manager, newKeyAllowed);
    }

    @Override
    public String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }

    @Override
    public KeyTypeManagerBase.KeyFactory keyFactory() {
        return new KmsAeadKeyManager.KmsKeyFactory(KmsKeyFormat.class);
    }

    @Override
    public KeyDataProto.MaterialType keyMaterialType() {
        // REMOTE marks the key material as living outside the key itself; the stored key carries a
        // URI and parameters.
        return KeyDataProto.MaterialType.REMOTE;
    }

    @Override
    public void validateKey(KeyMessage key) throws GeneralSecurityException {
        // Validation passes the key's version field and getKeyVersion(), which is 0, to
        // Validators.validateVersion.
        this.validateKeyFormat((KmsKey) key);
    }

    public int getKeyVersion() {
        return 0;
    }

    @Override
    public KmsKey parseKey(ByteStringData data) throws InvalidProtoException {
        return KmsKey.parseFrom(data, ExtensionRegistryHolder.empty());
    }

    public void validateKeyFormat(KmsKey key) throws GeneralSecurityException {
        Validators.validateVersion(key.getVersion(), this.getKeyVersion());
    }

    static class KmsPrimitiveFactory extends KeyTypeManagerBase.PrimitiveFactory {
        KmsPrimitiveFactory(Class<AeadPrimitive> primitiveClass) {
            super(primitiveClass);
        }

        public AeadPrimitive primitiveFor(KmsKey key) throws GeneralSecurityException {
            String keyUri = key.getParams().getKeyUri();
            // The client is looked up from the key's own URI and asked for an AEAD for that same
            // URI, so each key can point to a different remote key.
            return KmsClients.get(keyUri).getAead(keyUri);
        }

        @Override
        public Object getPrimitive(Object key) throws GeneralSecurityException {
            return primitiveFor((KmsKey) key);
        }
    }

    /**
     * Not static, because createFromFormat reads the enclosing manager's getKeyVersion().
     */
    class KmsKeyFactory extends KeyTypeManagerBase.KeyFactory {
        KmsKeyFactory(Class<KmsKeyFormat> formatClass) {
            super(formatClass);
        }

        public KmsKey createFromFormat(KmsKeyFormat format) {
            // The whole format becomes the key's params, so a key's URI comes directly from the
            // format it was created from.
            return (KmsKey) KmsKey.newBuilder().setParams(format).setVersion(getKeyVersion()).build();
        }

        @Override
        public KmsKeyFormat parseKeyFormat(ByteStringData data) throws InvalidProtoException {
            return KmsKeyFormat.parseFrom(data, ExtensionRegistryHolder.empty());
        }

        public void checkFormat(KmsKeyFormat format) {
        }

        @Override
        public void checkKeyFormat(KeyMessage message) {
            this.checkFormat((KmsKeyFormat) message);
        }

        @Override
        public Object createKey(KeyMessage message) {
            return createFromFormat((KmsKeyFormat) message);
        }
    }
}
