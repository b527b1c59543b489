package unnamed

/** What the application publishes on its action relay. */
sealed class AppAction {
    /** A new sign-in took effect and the app's startup work ran again for it. */
    object IdentityChanged : AppAction()
}
