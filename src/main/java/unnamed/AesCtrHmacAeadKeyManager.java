/*
 * Manages keys that pair an AES-CTR key with an HMAC key, and turns them into an encrypt-then-MAC
 * AEAD primitive. Key creation, format checks and key validation each pass the two halves to
 * AesCtrKeyManager and HmacKeyManager, then combine the results. New keys get their version from
 * getVersion, and validateKey checks stored keys against that same value. register hands a fresh
 * instance to KeyRegistry, and newKeyAllowed tells the registry whether new keys may be generated
 * through it.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class AesCtrHmacAeadKeyManager extends ProtoKeyManager {

    public AesCtrHmacAeadKeyManager() {
        // The factory is bound to AeadPrimitive, so requests for that interface reach create,
        // which casts the parsed key proto to this manager's key type.
        super(AesCtrHmacAeadKeyProto.class, new ProtoKeyManager.PrimitiveFactory(AeadPrimitive.class) {
            @Override
            public Object create(Object obj) throws GeneralSecurityException {
                return createPrimitive((AesCtrHmacAeadKeyProto) obj);
            }

            public AeadPrimitive createPrimitive(AesCtrHmacAeadKeyProto key) throws GeneralSecurityException {
                // Each half is built by its own manager. The tag size given to EncryptThenMacAead
                // comes from the HMAC key's params, so the AEAD tag length follows the MAC
                // configuration.
                return new EncryptThenMacAead((CtrCipher) new AesCtrKeyManager().getPrimitive(key.getAesCtrKey(), CtrCipher.class),
                        (MacPrimitive) new HmacKeyManager().getPrimitive(key.getHmacKey(), MacPrimitive.class),
                        key.getHmacKey().getParams().getTagSize());
            }
        });
    }

    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        KeyRegistry.registerKeyManager(new AesCtrHmacAeadKeyManager(), newKeyAllowed);
    }

    @Override
    public String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
    }

    @Override
    public ProtoKeyManager.KeyCreator keyCreator() {
        return new ProtoKeyManager.KeyCreator(AesCtrHmacAeadKeyFormatProto.class) {
            @Override
            public Object newKey(ProtoMessage messageLite) {
                return createKey((AesCtrHmacAeadKeyFormatProto) messageLite);
            }

            @Override
            public void checkKeyFormat(ProtoMessage messageLite) throws InvalidAlgorithmParameterException {
                validateKeyFormat((AesCtrHmacAeadKeyFormatProto) messageLite);
            }

            public AesCtrHmacAeadKeyProto createKey(AesCtrHmacAeadKeyFormatProto keyFormat) {
                // The two sub-keys are generated separately from their own sub-formats, so their
                // key material is unrelated.
                AesCtrKeyProto aesCtr = (AesCtrKeyProto) new AesCtrKeyManager().keyCreator().newKey(keyFormat.getAesCtrKeyFormat());
                HmacKeyProto hmac = (HmacKeyProto) new HmacKeyManager().keyCreator().newKey(keyFormat.getHmacKeyFormat());
                // The version comes from the enclosing manager, so keys created here carry the
                // value that validateKey compares against.
                return (AesCtrHmacAeadKeyProto) AesCtrHmacAeadKeyProto.newBuilder().setAesCtrKey(aesCtr).setHmacKey(hmac).setVersion(AesCtrHmacAeadKeyManager.this.getVersion()).build();
            }

            @Override
            public AesCtrHmacAeadKeyFormatProto parseKeyFormat(ItemSink byteString) throws ProtoParseException {
                return AesCtrHmacAeadKeyFormatProto.parseFrom(byteString, ProtoExtensions.empty());
            }

            public void validateKeyFormat(AesCtrHmacAeadKeyFormatProto keyFormat) throws InvalidAlgorithmParameterException {
                // Each sub-format is first checked by its own manager, and then the AES key size
                // also goes through KeyValidators.validateAesKeySize.
                new AesCtrKeyManager().keyCreator().checkKeyFormat(keyFormat.getAesCtrKeyFormat());
                new HmacKeyManager().keyCreator().checkKeyFormat(keyFormat.getHmacKeyFormat());
                KeyValidators.validateAesKeySize(keyFormat.getAesCtrKeyFormat().getKeySize());
            }
        };
    }

    @Override
    public KeyDataMessage.KeyMaterialType keyMaterialType() {
        // Both halves are secret keys, so the material type is SYMMETRIC.
        return KeyDataMessage.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public void checkKey(ProtoMessage messageLite) throws GeneralSecurityException {
        validateKey((AesCtrHmacAeadKeyProto) messageLite);
    }

    public int getVersion() {
        // Version 0 is written into every new key and is the value that validateKey expects.
        return 0;
    }

    @Override
    public AesCtrHmacAeadKeyProto parseKey(ItemSink byteString) throws ProtoParseException {
        return AesCtrHmacAeadKeyProto.parseFrom(byteString, ProtoExtensions.empty());
    }

    public void validateKey(AesCtrHmacAeadKeyProto keyProto) throws GeneralSecurityException {
        // The version is checked first, then each sub-key is validated by the manager that knows
        // its rules.
        KeyValidators.validateVersion(keyProto.getVersion(), getVersion());
        new AesCtrKeyManager().validateKey(keyProto.getAesCtrKey());
        new HmacKeyManager().validateKey(keyProto.getHmacKey());
    }
}
