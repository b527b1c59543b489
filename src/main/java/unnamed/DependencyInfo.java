package unnamed;

/**
 * The module NavigatorFactory calls: getNavigator.
 */
public interface DependencyInfo {
    Item3 getNavigator();
}
