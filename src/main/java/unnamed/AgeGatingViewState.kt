package unnamed

/**
 * Class containing the arguments for restoring the initial state.
 */
data class AgeGatingViewState(
    val configuration: AgeGatingConfiguration = AgeGatingConfiguration(),
    val variant: AgeGatingVariant = AgeGatingVariant.Default
) : EventPayload2 {
    /**
     * Variants of Age Gating states.
     */
    sealed class AgeGatingVariant {
        /**
         * Default is the variant used when none is given.
         */
        object Default : AgeGatingVariant()
        data class Blocked(val status: AgeVerificationState) : AgeGatingVariant()
        data class Approved(val status: AgeVerificationState) : AgeGatingVariant()
        /**
         * Error accepts only an Error status, unlike Blocked and Approved.
         */
        data class Error(val status: AgeVerificationState.Error) : AgeGatingVariant()
        /**
         * Unknown is a separate case from Default.
         */
        data object Unknown : AgeGatingVariant()
    }
}
