/*
 * Declares one lookup returning a long for a string key and boolean flag.
 */
package unnamed;

public interface LongSettingReader {
    public abstract long readLong(String key, boolean optIn);
}
