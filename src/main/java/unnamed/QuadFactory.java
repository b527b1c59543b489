/*
 * Each get() pulls four values and passes them to the getOrCreate method of the
 * SingletonProvider3.
 */
package unnamed;

public final class QuadFactory implements KeySetProvider {
  public QuadFactory(
      final SingletonProvider3 builder,
      final Provider2 contextSupplier,
      final Provider2 configSupplier,
      final Provider2 storeSupplier,
      final Provider2 clockSupplier) {
    this.builder = builder;
    this.contextSupplier = contextSupplier;
    this.configSupplier = configSupplier;
    this.storeSupplier = storeSupplier;
    this.clockSupplier = clockSupplier;
  }

  @Override public final Object get() {
    return builder.getOrCreate(
        (ClockSource2) contextSupplier.get(),
        ((ConfigSupplier) configSupplier).get(),
        (AnalyticsHandler) storeSupplier.get(),
        (PingReporter) clockSupplier.get());
  }

  public final SingletonProvider3 builder;
  public final Provider2 contextSupplier;
  public final Provider2 configSupplier;
  public final Provider2 storeSupplier;
  public final Provider2 clockSupplier;
}
