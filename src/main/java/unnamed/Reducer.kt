package unnamed

/**
 * The reducer of an MVI view model: folds an action into the state. Its implementers return the
 * new state; the side effect of the action comes from the view model's [EventMapper3].
 */
interface Reducer<S : EventPayload2, A : UiAction, E : Event2> {
    fun reduce(state: S, action: A): S
}
