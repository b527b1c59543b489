/*
 * Hashing helpers. fnv1aHash computes a 32-bit FNV-1a over the string's default-charset bytes, and
 * hashToLong reinterprets that int as unsigned. sha256Hex returns the SHA-256 digest of the UTF-8
 * bytes as lowercase hex, or null for null or empty input or when the algorithm is unavailable.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Utilities for creating common hashes. */
public abstract class Hashes {

  /**
   * Returns the 32-bit FNV-1a hash of the input as an unsigned long value.
   */
  public static long hashToLong(String input) {
    // Integer.toHexString prints the int's bits as unsigned, so parsing them back as a hex long
    // gives 0..4294967295. For example, a hash of -1 prints as "ffffffff" and becomes 4294967295.
    return Long.parseLong(Integer.toHexString(fnv1aHash(input)), 16);
  }

  /**
   * Fowler–Noll–Vo (FNV-1a) hash function
   *
   * @param input the input String to hash
   * @return a 32-bit hash of the input String
   */
  public static int fnv1aHash(String input) {
    // A null input returns 0.
    if (input == null) {
      return 0;
    }

    // The FNV offset basis is used only when the trimmed input is non-empty. So "" returns 0, and
    // whitespace-only strings mix their bytes into a starting value of 0.
    int hash = (input.trim().isEmpty()) ? 0 : 0x811c9dc5;

    // getBytes() uses the platform default charset, so non-ASCII input can hash differently on
    // platforms whose default charsets differ.
    for (byte b : input.getBytes()) {
      // Masking with 255 stops bytes of 0x80 and above from sign-extending into the upper bits.
      hash ^= (int) b & 255;
      // Multiplying by the 32-bit FNV prime overflows silently, which leaves the product modulo
      // 2^32 as the algorithm requires.
      hash *= 0x01000193;
    }

    return hash;
  }

  public static final char[] HEX_DIGITS =
      new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

  /** Uppercase two-digit hex representations of all byte values. */
  public static final char[] BYTE_HEX_TABLE =
      ("000102030405060708090A0B0C0D0E0F101112131415161718191A1B1C1D1E1F202122"
          + "232425262728292A2B2C2D2E2F303132333435363738393A3B3C3D3E3F40414243444546474849"
          + "4A4B4C4D4E4F505152535455565758595A5B5C5D5E5F606162636465666768696A6B6C6D6E6F70"
          + "7172737475767778797A7B7C7D7E7F808182838485868788898A8B8C8D8E8F9091929394959697"
          + "98999A9B9C9D9E9FA0A1A2A3A4A5A6A7A8A9AAABACADAEAFB0B1B2B3B4B5B6B7B8B9BABBBCBDBE"
          + "BFC0C1C2C3C4C5C6C7C8C9CACBCCCDCECFD0D1D2D3D4D5D6D7D8D9DADBDCDDDEDFE0E1E2E3E4E5"
          + "E6E7E8E9EAEBECEDEEEFF0F1F2F3F4F5F6F7F8F9FAFBFCFDFEFF").toCharArray();

  public static String sha256Hex(final String value) {
    // Null and empty input both return null rather than a digest.
    if (value == null || value.isEmpty()) {
      return null;
    }

    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      digest.update(value.getBytes(StandardCharsets.UTF_8));
      byte[] bytes = digest.digest();
      StringBuilder hexBuilder = new StringBuilder();

      for (byte b : bytes) {
        // Each byte is left-padded to two digits, so 0x0A prints as "0a" rather than "a", and the
        // result is always 64 characters long.
        StringBuilder hexString = new StringBuilder(Integer.toHexString(0xFF & b));
        while (hexString.length() < 2) {
          hexString.insert(0, '0');
        }
        hexBuilder.append(hexString);
      }
      return hexBuilder.toString();
    } catch (NoSuchAlgorithmException e) {
      // A missing SHA-256 implementation is logged and turned into a null result instead of an
      // exception.
      Logger4.log("MobileCore", "StringEncoder", "Failed to create sha2 hash " + e);
      return null;
    }
  }
}
