package unnamed

/**
 * What the settings screen's session controller is built from (`SessionModule2.createSession`):
 * the sign-in client, the autoplay, compose and feature settings, the app's config, client info
 * and strings, the notification permission check and the app's session.
 */
class SessionDependencies(
    val authClient: AuthClient,
    val autoPlaySettings: AutoPlaySettingsRepository,
    val config: Any,
    val userState: UserState,
    val composeFeatureFlags: ComposeFeatureFlags,
    val featureSource: FeatureSource,
    val clientInfo: ClientInfo,
    val resources: ResourceStrings,
    val notificationPermissionChecker: NotificationPermissionChecker,
    val namedItem: NamedItem,
    val session: CardEventStream,
)
