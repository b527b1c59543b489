/*
 * Holds one shared ConfigSource that starts as DEFAULT; because the field is volatile, a replaced
 * instance is visible to every thread.
 */
package unnamed;

public abstract class ConfigHolder7 {
  public static final ConfigSource DEFAULT = new DefaultConfigSource(null);
  public static volatile ConfigSource instance = DEFAULT;

  public static ConfigSource getInstance() {
    return instance;
  }
}
