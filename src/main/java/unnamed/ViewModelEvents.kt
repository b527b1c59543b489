package unnamed

import unnamed.AgeGatingViewState.AgeGatingVariant

/**
 * The age-gating session's reducer: the status the store's age signals gave becomes the screen's
 * variant (an approved adult or an unregulated user is approved, a minor blocked, an unknown age
 * unknown, a failed check an error); a dismissal keeps the state.
 */
class ViewModelEvents : Reducer<AgeGatingViewState, Trigger, NavigationEvent2> {
    override fun reduce(state: AgeGatingViewState, action: Trigger): AgeGatingViewState = when (action) {
        is Trigger.StateUpdated -> state.copy(
            variant = when (val status = action.status) {
                AgeVerificationState.ApprovedAdult, AgeVerificationState.Unregulated -> AgeGatingVariant.Approved(status)
                AgeVerificationState.Minor -> AgeGatingVariant.Blocked(status)
                AgeVerificationState.Unknown -> AgeGatingVariant.Unknown
                is AgeVerificationState.Error -> AgeGatingVariant.Error(status)
            },
        )
        Trigger.Dismiss -> state
    }
}
