/*
 * Singleton that builds a new key template on each call, with key size 32, tag size 16, and the
 * default output prefix and hash types.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyTemplateFactory implements KeyTemplateSource {
    public static final KeyTemplateFactory INSTANCE;

    @Override
    public final Object createKeyTemplate() throws GeneralSecurityException {
        KeyTemplateBuilder builder = new KeyTemplateBuilder(null);
        builder.setKeySize(32);
        builder.setTagSize(16);
        builder.setOutputPrefixType(OutputPrefixTypes.DEFAULT);
        builder.setHashType(HashTypes.DEFAULT);
        return builder.build();
    }

    static {
        KeyTemplateFactory keyTemplateFactory = new KeyTemplateFactory();
        INSTANCE = keyTemplateFactory;
    }
}
