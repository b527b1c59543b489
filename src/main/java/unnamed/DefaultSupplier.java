/*
 * getDefault returns the shared instance from Instances, and create builds a new ServiceHolder2 on
 * every call.
 */
package unnamed;

public final class DefaultSupplier implements KeySetProvider {
  public static DefaultSupplier getDefault() {
      return Instances.getInstance();
  }

    @Override
    public final Object create() {
        return new ServiceHolder2();
    }
}
