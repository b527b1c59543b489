/*
 * Named constants for five SHA variants. Each instance only wraps its algorithm string, which
 * toString returns unchanged, and the public constructor accepts other names too.
 */
package unnamed;

public final class HashAlgorithm2 {

    public static final HashAlgorithm2 SHA1 = new HashAlgorithm2("SHA1");
    public static final HashAlgorithm2 SHA224 = new HashAlgorithm2("SHA224");
    public static final HashAlgorithm2 SHA256 = new HashAlgorithm2("SHA256");
    public static final HashAlgorithm2 SHA384 = new HashAlgorithm2("SHA384");
    public static final HashAlgorithm2 SHA512 = new HashAlgorithm2("SHA512");

    public final String algorithm;

    public HashAlgorithm2(final String algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public final String toString() {
        return algorithm;
    }

}
