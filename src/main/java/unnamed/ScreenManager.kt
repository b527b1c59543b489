package unnamed

/**
 * The settings page's side effects (`DefaultRequestContext`'s event mapper): a dismissed or
 * finished page leaves the screen; other results have none.
 */
class ScreenManager : EventMapper3<SettingsEvent2> {
    override fun map(action: UiAction, previous: EventPayload2, next: EventPayload2): Event2? = when (action) {
        is MenuResult.Dismissed, is MenuResult.Finished -> NavigationEvent.Exit
        else -> null
    }
}
