/*
 * Wraps Android Base64 encoding and decoding, choosing one flag set for URL-safe use and another
 * otherwise.
 */
package unnamed;

import android.util.Base64;

public abstract class Base64Utils2 {
    public static String encodeBase64(byte[] data, boolean urlSafe) {
        return Base64.encodeToString(data, urlSafe ? 11 : 2);
    }

    public static byte[] decodeBase64(String encoded, boolean urlSafe) {
        byte[] decode = Base64.decode(encoded, urlSafe ? 11 : 2);
        // A non-empty input that decodes to nothing is logged and gives null; an empty input
        // returns the empty array.
        if (decode.length != 0 || encoded.length() <= 0) {
            return decode;
        }
        Preconditions6.logError("Unable to decode " + encoded);
        return null;
    }
}
