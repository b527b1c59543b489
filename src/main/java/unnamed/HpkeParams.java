/*
 * Generated message holding three algorithm identifiers stored as ints, with getters that turn
 * each into its enum. A single default instance is created and registered at class load.
 * dynamicMethod answers the message runtime's per-operation requests, such as new instances,
 * builders and the schema info.
 */
package unnamed;

public final class HpkeParams extends GeneratedMessage implements MessageInterface {
    /**
     * The default instance's fields are all 0, so its getters return the three UNKNOWN constants.
     */
    private static final HpkeParams DEFAULT_INSTANCE;
    private int aeadId_;
    private int kdfId_;
    private int kemId_;

    static {
        HpkeParams defaultInstance = new HpkeParams();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(HpkeParams.class, defaultInstance);
    }

    public static HpkeParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HpkeParams emptyInstance() {
        return DEFAULT_INSTANCE;
    }

    // The operation index is one-based; unknown operations yield null.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // After subtracting one, index 0 returns byte 1, 2 the message info, 3 a new instance, 4 a
        // builder and 5 the shared default. Index 1 and any other value give null.
        int index = method - 1;
        if (index != 3) {
            if (index == 0) {
                return (byte) 1;
            }
            if (index != 2) {
                if (index == 4) {
                    return new MessageBuilder(null);
                }
                if (index != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return new HpkeParams();
    }

    public final AeadId getAead() {
        int i = this.aeadId_;
        AeadId aeadId = null;
        // Stored value 0 maps to AEAD_UNKNOWN and 1 to 3 to the named algorithms. Any other value,
        // such as 7, falls to UNRECOGNIZED below.
        AeadId aeadId2 = i != 0 ? i != 1 ? i != 2 ? i != 3 ? null : AeadId.CHACHA20_POLY1305 : AeadId.AES_256_GCM : AeadId.AES_128_GCM : AeadId.AEAD_UNKNOWN;
        if (aeadId2 != null) {
            aeadId = aeadId2;
        }
        return aeadId == null ? AeadId.UNRECOGNIZED : aeadId;
    }

    public final KdfId getKdf() {
        int i = this.kdfId_;
        KdfId kdfId = null;
        KdfId kdfId2 = i != 0 ? i != 1 ? i != 2 ? i != 3 ? null : KdfId.HKDF_SHA512 : KdfId.HKDF_SHA384 : KdfId.HKDF_SHA256 : KdfId.KDF_UNKNOWN;
        if (kdfId2 != null) {
            kdfId = kdfId2;
        }
        return kdfId == null ? KdfId.UNRECOGNIZED : kdfId;
    }

    public final KemId getKem() {
        int i = this.kemId_;
        KemId kemId = null;
        // Same mapping as getAead but with five known values: 0 is KEM_UNKNOWN and 1 to 4 are the
        // named schemes, so 4 gives DHKEM_P521_HKDF_SHA512.
        KemId kemId2 = i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? null : KemId.DHKEM_P521_HKDF_SHA512 : KemId.DHKEM_P384_HKDF_SHA384 : KemId.DHKEM_P256_HKDF_SHA256 : KemId.DHKEM_X25519_HKDF_SHA256 : KemId.KEM_UNKNOWN;
        if (kemId2 != null) {
            kemId = kemId2;
        }
        return kemId == null ? KemId.UNRECOGNIZED : kemId;
    }
}
