package unnamed

import io.reactivex.Observable

/**
 * Represents the dependencies needed for Age Gating to work.
 */
data class AgeGatingDependencies(
    val ui: StateContentView,
    val output: Observable<*>,
) {

    companion object {
        /**
         * A set of Age Gating Dependencies where Age Verification is disabled.
         */
        val DISABLED by lazy(::create)

        /**
         * This runs once, on first access of DISABLED. The output wraps one state update marking
         * the session as not gated and approved as unregulated.
         */
        private fun create(): AgeGatingDependencies {
            return AgeGatingDependencies(
                ui = DisabledContent,
                output = Observable.just(
                    stateUpdate(
                        AgeGatingViewState(
                            configuration = AgeGatingConfiguration(enabledForThisSession = false),
                            variant = AgeGatingViewState.AgeGatingVariant.Approved(AgeVerificationState.Unregulated),
                        ),
                        null,
                    ),
                ),
            )
        }
    }
}
