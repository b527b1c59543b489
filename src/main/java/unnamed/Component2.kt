package unnamed

/**
 * What a [SnackbarActionsFactory] hands out: the component that gives a snackbar its actions.
 */
interface Component2
