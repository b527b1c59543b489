package unnamed;

public final class DuplicateKeys {
  /**
   * Throws an {@link IllegalArgumentException} which indicates that the key is duplicated.
   *
   * @param key The duplicate key.
   */
  public static void throwDuplicateKey(String key) {
    // A null key throws NullPointerException here, not IllegalArgumentException.
    throw new IllegalArgumentException("Duplicated keys (" + key.toString() + ") are provided.");
  }

}
