package unnamed

/**
 * What the splash tells the bootstrap screen: its content has loaded ([LoadedEvent]), and the
 * splash is showing, so the startup work may start ([SplashEvent]).
 */
sealed class BootstrapEvent {

    object LoadedEvent : BootstrapEvent()

    object SplashEvent : BootstrapEvent()
}
