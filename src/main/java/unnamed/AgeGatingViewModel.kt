package unnamed

/**
 * The age-gating session: the store's age signals ([ViewModelConfig]) folded into the screen's
 * state ([ViewModelEvents]), its effects by [ActionResolver]; errors go to the courier. Its states
 * are the age-gating dependencies' output, which the bootstrap's age-gate step waits on. (The
 * injector module's form, built from the screen's store owner and feed dependencies, is another
 * version's.)
 */
class AgeGatingViewModel(signals: SignalsSource, errors: Courier, analytics: AnalyticsLogger2) :
    MviViewModel<MviAction, AgeGatingViewState, NavigationEvent2, Trigger>(
        ViewModelConfig(signals),
        ViewModelEvents(),
        AgeGatingViewState(),
        @Suppress("UNCHECKED_CAST") (ActionResolver() as EventMapper3<MviAction>),
        { error -> errors.send(ErrorEvent(AgeGatingViewModel::class.java.name, error as Throwable)) },
        analytics,
    )
