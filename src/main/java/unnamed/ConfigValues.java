/*
 * Immutable value holder for a delay in milliseconds, an enabled switch and a retry count, all set
 * once by the constructor.
 */
package unnamed;

public final class ConfigValues {
   public final long delayMillis;
   public final boolean enabled;
   public final int retries;

   public ConfigValues(long delayMillis, boolean enabled, int retries) {
      this.delayMillis = delayMillis;
      this.enabled = enabled;
      this.retries = retries;
   }
}
