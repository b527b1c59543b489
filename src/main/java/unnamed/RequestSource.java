package unnamed;

/**
 * The module UiActionProvider calls (getUiAction) and ServiceProviderFactory calls (createSession:
 * the side-effect listener made from the session's dependencies and the screen's link chain).
 */
public interface RequestSource {
    UiAction2 getUiAction();

    EventListener4 createSession(SessionDependencies dependencies, UriHandlerChain handlerChain);
}
