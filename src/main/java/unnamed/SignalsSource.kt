package unnamed

import io.reactivex.Single

/**
 * The store's age signals for the device's user, as [AgeSignalsRepository] gives them: the age
 * verification state that the age-gating session folds into its screen's state.
 */
interface SignalsSource {
    fun getSignals(): Single<AgeVerificationState>
}
