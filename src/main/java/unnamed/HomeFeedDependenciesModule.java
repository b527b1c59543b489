/*
 * Declares six methods, each returning one home feed collaborator from the arguments passed;
 * getVideoHost alone takes the app component, and createPlacementBuilder takes no arguments.
 */
package unnamed;

/**
 * The home feed's dependencies module its factories call.
 */
public interface HomeFeedDependenciesModule {
    ValueState.ValueMapper createLayoutDelegate(boolean enabled);

    SnackbarActionsFactory createSwipeDelegate(ResourceStrings resources, boolean flag);

    ComponentFeedConfiguration createToolbarState(ViewVisibilityTracker tracker, boolean flag);

    Presenter getVideoHost(AppComponent3 appComponent);

    DefaultFeatureContext.Builder createPlacementBuilder();

    ContainerThemes createPaddingConfig(boolean flag);
}
