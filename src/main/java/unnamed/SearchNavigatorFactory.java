/*
 * Factory that fetches the SearchNavigator from its BrowseLandingDependencies on each get and
 * passes it through Preconditions3.checkNotNull. The static method does the same for a module
 * supplied directly.
 */
package unnamed;

public final class SearchNavigatorFactory implements Factory2 {
  public final BrowseLandingDependencies module;

  public SearchNavigatorFactory(BrowseLandingDependencies module) {
    this.module = module;
  }

  public static SearchNavigatorFactory create(BrowseLandingDependencies module) {
    return new SearchNavigatorFactory(module);
  }

  public static SearchNavigator provideSearchNavigator(BrowseLandingDependencies module) {
    return Preconditions3.checkNotNull(module.getSearchNavigator());
  }

  @Override
  public SearchNavigator get() {
    return provideSearchNavigator(module);
  }
}
