package unnamed

/**
 * The entity page's side effects: a tapped card ([ContentAction.NavigateToContent]) is opened as the
 * legacy search's results are ([ResultState.Success], opened by [ActionEventHandler]); no other
 * action has one.
 */
class EntityCache : EventMapper3<Dependency> {
    override fun map(action: UiAction, previous: EventPayload2, next: EventPayload2): Event2? =
        if (action is ContentAction.NavigateToContent) ResultState.Success(action.cardAction) else null
}
