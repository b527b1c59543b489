/*
 * Builds a CryptoPrimitive from a key handle's entry and pairs it with the output prefix bytes
 * that the entry's prefix type selects. create copies the type URL, key data and key format into a
 * SettingsMessage8 and deserializes that into the primitive. It then chooses the prefix bytes by
 * the prefix type's ordinal.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyedPrimitive implements CryptoPrimitive {

    public final CryptoPrimitive primitive;
    public final PrefixType outputPrefixType;
    /**
     * The prefix bytes chosen in create; they depend on the key id for ordinals 1, 2 and 4 and are
     * empty for ordinal 3.
     */
    public final byte[] outputBytes;

    public KeyedPrimitive(
            CryptoPrimitive primitive, PrefixType outputPrefixType, byte[] outputBytes) {
        this.primitive = primitive;
        this.outputPrefixType = outputPrefixType;
        this.outputBytes = outputBytes;
    }

    public static CryptoPrimitive create(KeyHandle keysetHandle) throws GeneralSecurityException {
        // Reading the entry needs the token from AccessToken.get().
        KeyEntry keyEntry = keysetHandle.getEntry(AccessToken.get());
        Class<CryptoPrimitive> primitiveInterface = CryptoPrimitive.class;

        SettingsMessage8Builder wrapperKeyBuilder = SettingsMessage8.newBuilder();
        wrapperKeyBuilder.setTypeUrl(keyEntry.getTypeUrl());
        wrapperKeyBuilder.setKeyData(keyEntry.getKeyData());
        wrapperKeyBuilder.setKeyFormat(keyEntry.getKeyFormat());
        SettingsMessage8 keyData = (SettingsMessage8) wrapperKeyBuilder.build();

        CryptoPrimitive primitive = (CryptoPrimitive) PrimitiveWrapperUtil.deserializeKey(keyData, primitiveInterface);
        // Prepare the output prefix.
        byte[] outputBytes;
        PrefixType outputPrefixType = keyEntry.getOutputPrefixType();
        // Branches on ordinal, so reordering the PrefixType constants changes which prefix each
        // type gets. Ordinal 0 and any ordinal not listed reach the default branch.
        switch (outputPrefixType.ordinal()) {
            case 1:
                // Ordinal 1 uses the plain key-id prefix; ordinals 2 and 4 below both use the
                // compat form of the same key id.
                outputBytes = OutputPrefix.fromKeyId(keysetHandle.getKeyId()).toByteArray();
                break;

            case 2:
                outputBytes = OutputPrefix.fromKeyIdCompat(keysetHandle.getKeyId()).toByteArray();
                break;

            case 3:
                outputBytes = OutputPrefix.EMPTY.toByteArray();
                break;

            case 4:
                outputBytes = OutputPrefix.fromKeyIdCompat(keysetHandle.getKeyId()).toByteArray();
                break;

            default:
                // An ordinal without a prefix rule is reported through Errors2.raise.
                Errors2.raise("unknown output prefix type");
                return null;
        }
        return new KeyedPrimitive(primitive, outputPrefixType, outputBytes);
    }

}
