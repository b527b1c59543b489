/*
 * Closed set of age-check outcomes: four fixed verdicts plus an error case.
 */
package unnamed

sealed interface AgeVerificationState {
    data object ApprovedAdult : AgeVerificationState

    data object Minor : AgeVerificationState

    data object Unknown : AgeVerificationState

    data object Unregulated : AgeVerificationState

    /**
     * Both fields have defaults, so Error() needs no arguments.
     */
    data class Error(
        val reason: String = "reason:unknown",
        val code: Int? = null,
    ) : AgeVerificationState
}
