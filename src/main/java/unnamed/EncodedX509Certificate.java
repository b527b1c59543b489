/*
 * Wraps an X509Certificate and reports fixed encoded bytes in place of the wrapped certificate's
 * own encoding.
 */
package unnamed;

import java.security.cert.X509Certificate;

public final class EncodedX509Certificate extends WrappedX509Certificate {
    public final byte[] encodedBytes;

    @Override
    public final byte[] getEncoded() {
        // Returns the stored array itself, so changes to it show in later calls.
        return this.encodedBytes;
    }

    public EncodedX509Certificate(X509Certificate certificate, byte[] encodedBytes) {
        super(certificate);
        this.encodedBytes = encodedBytes;
    }
}
