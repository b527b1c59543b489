/*
 * Decodes a Base64 string to bytes by encoding it as UTF-8 and running one Base64Decoder pass.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Base64Codec {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static byte[] decode(String str, int i) {
        byte[] bytes = str.getBytes(UTF8);
        int length = bytes.length;
        // The buffer is sized at three quarters of the input length, for example 8 input bytes
        // give room for 6 output bytes.
        Base64Decoder decoder = new Base64Decoder(2, new byte[length * 3 / 4]);
        if (!decoder.process(bytes, 0, length, true)) {
            Preconditions6.fail("");
            return null;
        }
        int i2 = decoder.outputLength;
        byte[] bArr = decoder.output;
        // Padding can make the real output shorter than the buffer, so a trimmed copy is returned
        // only then.
        if (i2 == bArr.length) {
            return bArr;
        }
        byte[] bArr2 = new byte[i2];
        System.arraycopy(bArr, 0, bArr2, 0, i2);
        return bArr2;
    }
}
