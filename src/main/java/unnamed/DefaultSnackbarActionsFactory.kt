package unnamed

/**
 * The default snackbar actions: none, so snackbars show their message only.
 */
class DefaultSnackbarActionsFactory : SnackbarActionsFactory {
    override fun getComponent(): Component2? = null
}
