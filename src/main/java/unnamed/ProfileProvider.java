/*
 * Provider that hands out the event bus Courier of a ClientConfig; get() and the static
 * provideValue follow one path, passing the bus through Preconditions3.requireNonNull.
 */
package unnamed;

public final class ProfileProvider extends Object implements Factory2 {
  public final ClientConfig source;

  public ProfileProvider(ClientConfig source) {
    this.source = source;
  }

  @Override
  public Courier get() {
    return provideValue(source);
  }

  public static ProfileProvider create(ClientConfig source) {
    return new ProfileProvider(source);
  }

  public static Courier provideValue(ClientConfig instance) {
    return Preconditions3.requireNonNull(instance.getEventBus());
  }
}
