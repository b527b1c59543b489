/*
 * Reads a boolean flag by key, with a fallback default value.
 */
package unnamed;

public interface FlagReader {
   Boolean readFlag(String key, boolean defaultValue);
}
