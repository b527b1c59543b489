/*
 * Holds one AdFormatSupplier created when the class loads; getDefault returns that same instance
 * on every call.
 */
package unnamed;

public abstract class DefaultInstanceHolder {
  public static final AdFormatSupplier DEFAULT = new AdFormatSupplier();

  public static AdFormatSupplier getDefault() {
    return DEFAULT;
  }
}
