package unnamed

/** The side effect of the legacy search's view model ([ResultTransformer2]), opened by [ActionEventHandler]. */
sealed class ResultState : Event2 {
    /** The card action the view opens. */
    data class Success(val value: ComponentAction) : ResultState()
}
