/*
 * Supplies the current version number through a lazily created singleton.
 */
package unnamed;

public final class VersionProvider implements ValueSupplier {

  public static VersionProvider getInstance() {
    // Delegates to the holder class, whose instance is created when the holder is first
    // initialized.
    return InstanceHolder.getInstance();
  }

  public static int getVersion() {
    return VersionSource.current();
  }

  @Override
  public Integer get() {
    // Boxes the current value from VersionSource on each call; nothing is cached.
    return VersionProvider.getVersion();
  }

  public abstract static class InstanceHolder {
    public static final VersionProvider INSTANCE = new VersionProvider();

    public static VersionProvider getInstance() {
      return INSTANCE;
    }
  }
}
