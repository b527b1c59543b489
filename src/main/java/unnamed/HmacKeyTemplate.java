/*
 * Supplies a freshly built HMAC parameter set with key size and tag size both 64 and the default
 * variant and hash type; building may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class HmacKeyTemplate implements ThrowingSupplier {
    @Override
    public final Object get() throws GeneralSecurityException {
        HmacParamsBuilder builder = new HmacParamsBuilder(null);
        builder.setKeySize(64);
        builder.setTagSize(64);
        builder.setVariant(HmacVariant.DEFAULT);
        builder.setHashType(HmacHashType.DEFAULT);
        return builder.build();
    }
}
