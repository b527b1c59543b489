package unnamed

import io.reactivex.Observable

/**
 * The age-gating session's processor (the first part of its view model): each intent of the
 * screen (the check when the session starts, the error's retry) asks the store's age signals
 * anew; a failed lookup is an error status. The answer updates the session's state.
 */
class ViewModelConfig(private val sessionRepository: SignalsSource) : ObservableSource3 {
    override fun observe(event: ActionEvent): Observable<*> = sessionRepository.getSignals()
        .onErrorReturn { AgeVerificationState.Error() }
        .map<Trigger> { Trigger.StateUpdated(it) }
        .toObservable()
}
