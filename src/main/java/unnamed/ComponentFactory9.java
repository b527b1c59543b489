/*
 * Builds a SnackbarActionsFactory by calling createRefreshController on the feed module and
 * passing the result to Preconditions3.requireProvided.
 */
package unnamed;

public abstract class ComponentFactory9 implements Factory2<SnackbarActionsFactory> {
    public static SnackbarActionsFactory create(
            final FeedDependenciesModule module,
            final ResourceStrings resourceStrings,
            final boolean showDcc) {

        return Preconditions3.requireProvided(module.createRefreshController(resourceStrings, showDcc));
    }
}
