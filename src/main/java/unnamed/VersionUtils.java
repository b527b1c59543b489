package unnamed;

/**
 * Utility class containing util functions for versioning.
 */
public abstract class VersionUtils {
  /**
   * Return string representation of current version, returns null if the version class
   * can't be loaded.
   */
  public static String getVersionName() {
    try {
      return Version.DEFAULT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
