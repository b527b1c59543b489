/*
 * Builds session objects. createSession checks all eleven inputs for null and packs them into
 * SessionDependencies, and createController wraps those dependencies in a
 * DefaultSessionController.
 */
package unnamed;

public final class SessionModule2 {
    public final SessionController createController(SessionDependencies sessionDependencies) {
        sessionDependencies.getClass();
        return new DefaultSessionController(sessionDependencies);
    }

    public final SessionDependencies createSession(AuthClient authClient, AutoPlaySettingsRepository autoPlaySettingsRepository, AppDependencies appDependencies, UserState userState, ComposeFeatureFlags composeFeatureFlags, FeatureSource featureSource, NamedItem namedItem, ClientInfo clientInfo, ResourceStrings resourceStrings, NotificationPermissionChecker notificationPermissionChecker, Dependency2 dependency2) {
        authClient.getClass();
        autoPlaySettingsRepository.getClass();
        appDependencies.getClass();
        userState.getClass();
        composeFeatureFlags.getClass();
        featureSource.getClass();
        namedItem.getClass();
        clientInfo.getClass();
        resourceStrings.getClass();
        notificationPermissionChecker.getClass();
        dependency2.getClass();
        // Two inputs are unwrapped instead of stored: appDependencies contributes only getConfig()
        // and dependency2 only getSession(). namedItem is placed after the permission checker, not
        // in parameter order.
        return new SessionDependencies(authClient, autoPlaySettingsRepository, appDependencies.getConfig(), userState, composeFeatureFlags, featureSource, clientInfo, resourceStrings, notificationPermissionChecker, namedItem, dependency2.getSession());
    }
}
