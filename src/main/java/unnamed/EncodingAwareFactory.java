/*
 * Creates payload codecs only for encodings in a fixed supported set, sharing one encoder and
 * decoder across every codec it makes.
 */
package unnamed;

import java.util.Set;

public final class EncodingAwareFactory implements PayloadCodecFactory {
    public final Set<PayloadEncoding> supportedEncodings;
    public final PayloadEncoder encoder;
    public final PayloadDecoder decoder;

    public EncodingAwareFactory(Set<PayloadEncoding> supportedEncodings, PayloadEncoder encoder, PayloadDecoder decoder) {
        this.supportedEncodings = supportedEncodings;
        this.encoder = encoder;
        this.decoder = decoder;
    }

    @Override
    public PayloadCodec create(String targetUrl, Class<?> responseType, PayloadEncoding encoding, RequestMethod method) {
        // Set membership decides the outcome. For an unsupported encoding, the encoding and the
        // supported set go into the error message from ArgumentChecker.throwFormatted, and null is
        // returned if that call returns.
        if (this.supportedEncodings.contains(encoding)) {
            return new EncodingPayloadCodec(this.encoder, targetUrl, encoding, method, this.decoder);
        } else {
            Object[] formatArgs = new Object[]{encoding, this.supportedEncodings};
            ArgumentChecker.throwFormatted("%s is not supported byt this factory. Supported encodings are: %s.", formatArgs);
            return null;
        }
    }
}
