package unnamed

/**
 * The age-gating screen's MVI results that ActionResolver turns into side effects: the age state
 * was updated (the new state tells which), or the screen was dismissed.
 */
sealed interface Trigger : UiAction {
    data class StateUpdated(val status: AgeVerificationState) : Trigger

    data object Dismiss : Trigger
}
