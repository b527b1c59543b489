/*
 * Supplies the Item3 that DependencyInfo.getNavigator returns, via get or the static
 * provideNavigator.
 */
package unnamed;

public final class NavigatorFactory implements Factory2 {
    public final DependencyInfo module;

    public NavigatorFactory(DependencyInfo module) {
        this.module = module;
    }

    public static NavigatorFactory create(DependencyInfo module) {
        return new NavigatorFactory(module);
    }

    @Override
    public Item3 get() {
        return provideNavigator(this.module);
    }

    public static Item3 provideNavigator(DependencyInfo dependencyInfo) {
        // The navigator is fetched from the module on every call and passed through
        // Preconditions3.checkNotNull.
        return Preconditions3.checkNotNull(dependencyInfo.getNavigator());
    }
}
