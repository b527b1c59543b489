package unnamed

/**
 * An age-gating state the screen reports to the courier (blocked, failed or unknown age), as
 * SessionEventHandler sends it; AgeGatingReporter logs it.
 */
data class AgeGatingEvent(val variant: AgeGatingViewState.AgeGatingVariant) : EntityEvent
