/*
 * Supplies a Theme from a DaggerModule: get and the static provideFrom both pass
 * module.provideTheme() through jgi.e and cast the result, while create only wraps the module.
 */
package unnamed;

public final class ProviderHolder2 implements Factory2 {
  public final DaggerModule delegate;

  public ProviderHolder2(final DaggerModule delegate) {
    this.delegate = delegate;
  }

  @Override
  public Theme get() {
    return provideFrom(delegate);
  }

  public static ProviderHolder2 create(final DaggerModule delegate) {
    return new ProviderHolder2(delegate);
  }

  public static Theme provideFrom(final DaggerModule module) {
    return (Theme) jgi.e(
        module.provideTheme());
  }
}
