/*
 * Returns the home-feed module's placement builder on each get, after passing it through
 * Preconditions3.checkNotNull; the static provide does the same without a factory instance.
 */
package unnamed;

public final class SourceProviderFactory implements Factory2 {
  public final HomeFeedDependenciesModule source;

  public SourceProviderFactory(HomeFeedDependenciesModule source) {
    this.source = source;
  }

  public static SourceProviderFactory create(HomeFeedDependenciesModule source) {
    return new SourceProviderFactory(source);
  }

  public static DefaultFeatureContext.Builder provide(HomeFeedDependenciesModule source) {
    return Preconditions3.checkNotNull(source.createPlacementBuilder());
  }

  @Override
  public DefaultFeatureContext.Builder get() {
    return provide(source);
  }
}
