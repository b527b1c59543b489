/*
 * Base64-encodes byte arrays with the Android encoder, and both methods return null for null
 * input.
 */
package unnamed;

import android.util.Base64;

public abstract class Base64Utils {

    public static String encodeBase64(byte[] data) {

        if (data == null) {
            return null;
        } else {
            return Base64.encodeToString(data, Base64.DEFAULT);
        }
    }

    public static String encodeBase64UrlSafe(byte[] data) {
        if (data == null) {
            return null;
        } else  {
            // Uses the URL-safe alphabet with no padding and no line breaks, unlike DEFAULT, which
            // wraps lines.
            return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        }
    }
}
