/*
 * Factory whose get asks the stored LayoutProvider for its layout dependency on every call,
 * casting it and failing the not-null check on null.
 */
package unnamed;

public final class LayoutDependencyFactory implements Factory2 {
  public final LayoutProvider source;

  public LayoutDependencyFactory(LayoutProvider source) {
    this.source = source;
  }

  @Override
  public LayoutDependency get() {
    return provideLayoutDependency(source);
  }

  public static LayoutDependencyFactory create(LayoutProvider source) {
    return new LayoutDependencyFactory(source);
  }

  public static LayoutDependency provideLayoutDependency(LayoutProvider instance) {
    return (LayoutDependency) Preconditions3.checkNotNull(instance.getLayoutDependency());
  }
}
