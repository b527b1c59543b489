/*
 * Named hash algorithm values. The five shared instances are made once in the static block, and
 * toString returns the stored name, so SHA256 prints "SHA256".
 */
package unnamed;

public final class HashAlgorithm {
    public static final HashAlgorithm SHA1;
    public static final HashAlgorithm SHA224;
    public static final HashAlgorithm SHA256;
    public static final HashAlgorithm SHA384;
    public static final HashAlgorithm SHA512;
    public final String algorithmName;

    static {
        SHA1 = new HashAlgorithm("SHA1");
        SHA224 = new HashAlgorithm("SHA224");
        SHA256 = new HashAlgorithm("SHA256");
        SHA384 = new HashAlgorithm("SHA384");
        SHA512 = new HashAlgorithm("SHA512");
    }

    public HashAlgorithm(String str) {
        this.algorithmName = str;
    }

    @Override
    public final String toString() {
        return this.algorithmName;
    }
}
