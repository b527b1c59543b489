/*
 * Event payload holding exit dialog state and a login flag, both defaulted.
 */
package unnamed

internal data class OnboardingViewState(
    val exitDialog: ExitDialogState = ExitDialogState.default,
    val isLoggedIn: Boolean = false
) : EventPayload
