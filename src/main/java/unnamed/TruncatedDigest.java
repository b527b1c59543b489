/*
 * Hashes a string's UTF-8 bytes and cuts the digest down to bitLength bits, rounded up to whole
 * bytes. When bitLength is not a multiple of 8, the kept bytes are shifted right so the value fits
 * the bit count. Hashing runs under the inherited lock because the MessageDigest instance is
 * shared.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class TruncatedDigest extends DigestHasher {

    public final int bitLength;
    public final int digestLength;
    public MessageDigest digest;


    public TruncatedDigest(int bitLength)
    {
        int n = bitLength >> 3;
        // Rounds up to whole bytes. Example: bitLength 20 gives n = 2 with 4 bits left over, so
        // digestLength is 3.
        this.digestLength = ((bitLength & 7) > 0)?n + 1:n;

        this.bitLength = bitLength;
    }

    @Override
    public final byte[] truncatedHash(String value)
    {
        byte[] result;
        synchronized(lock){
            MessageDigest d = this.getDigest();
            this.digest = d;
            if(d != null) {
                this.digest.reset();
                this.digest.update(value.getBytes(Charset.forName("UTF-8")));
                byte[] digest = this.digest.digest();
                int n = digest.length;
                int digestLength = this.digestLength;
                // A digest shorter than digestLength is kept whole.
                if (n > digestLength)
                {
                    n = digestLength;
                }

                byte[] truncated = new byte[n];
                System.arraycopy(digest, 0, truncated, 0, n);
                if ((this.bitLength & 7) > 0)
                {
                    long bits = 0L;

                    for (int i = 0; i < n; ++i)
                    {
                        if (i > 0)
                        {
                            bits <<= 8;
                        }

                        bits += (long) (truncated[i] & 255);
                    }

                    // Shifts away the unused low bits. Example with 20 bits: bytes AB CD EF pack
                    // to ABCDEF, and the shift by 4 gives 0ABCDE.
                    bits >>>= 8 - (this.bitLength & 7);

                    int digestLength2 = this.digestLength;

                    --digestLength2;
                    // Writes the shifted value back big-endian from the last byte down. Example:
                    // 0ABCDE becomes 0A BC DE.
                    while(true)
                    {
                        if (digestLength2 < 0)
                        {
                            break;
                        }

                        truncated[digestLength2] = (byte) (int) (255L & bits);
                        bits >>>= 8;
                        --digestLength2;
                    }
                }

                result = truncated;
            }
            else
            {
                // When no digest is available, the result is an empty array.
                result = new byte[0];
            }
        }
        return result;
    }

}
