/*
 * Static helpers for hex encoding and decoding of byte arrays, pixel-to-dp conversion from
 * DisplayMetrics, null-or-empty string checks and a main-thread check.
 */
package unnamed;

import android.os.Looper;
import android.util.DisplayMetrics;

public abstract class HexUtils {
  public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

  public static long pixelsToDp(double pixels, int unused, DisplayMetrics displayMetrics) {
    double density = displayMetrics.density;
    // Example: 300 pixels at density 2.0 gives 150. The int parameter is not read. A zero density,
    // which hasValidDensity rejects, makes the division infinite or NaN.
    return Math.round(pixels / density);
  }

  public static boolean hasValidDensity(DisplayMetrics displayMetrics) {
    return displayMetrics != null && displayMetrics.density != 0.0;
  }

  public static boolean isNullOrEmpty(String input) {
    return input == null || input.isEmpty();
  }

  public static boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  public static byte[] hexToBytes(String string) {
    int length = string.length();

    // An odd length is reported and gives null instead of an exception, so callers must check for
    // null.
    if (length % 2 != 0) {
      ErrorReporter.report("String must be of even-length");
      return null;
    } else{
      byte[] bytes = new byte[length / 2];

      for (int i = 0; i < length; i += 2) {
        // Each pair of characters becomes one byte, with the first digit shifted left by 4. For
        // example, "a5" gives 10<<4 + 5 = 165, which is stored as byte -91.
        bytes[i / 2] = (byte) ((Character.digit(string.charAt(i), 16) << 4)
            + Character.digit(string.charAt(i + 1), 16));
      }
      return bytes;
    }
  }

  public static String bytesToHex(byte[] bytes) {
    char[] hexChars = new char[bytes.length * 2];
    for (int i = 0; i < bytes.length; i++) {
      // Masking with 0xFF maps negative bytes into 0 to 255, so -91 becomes 165 and is written as
      // a5.
      int v = bytes[i] & 0xFF;
      hexChars[i * 2] = HEX_CHARS[v >>> 4];
      hexChars[i * 2 + 1] = HEX_CHARS[v & 0x0F];
    }
    return new String(hexChars);
  }
}
