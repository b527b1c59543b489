package unnamed

/**
 * The settings page's side effects (`DefaultRequestContext`'s event mapper): a finished page
 * leaves the screen; a touched row's content is opened ([OpenContent]); other results (a
 * dismissed dialog, see [LegacyProcessor]) have none.
 */
class ScreenManager : EventMapper3<SettingsEvent2> {
    override fun map(action: UiAction, previous: EventPayload2, next: EventPayload2): Event2? = when (action) {
        is MenuResult.Finished -> NavigationEvent.Exit
        is MenuResult.ContentSelected -> OpenContent(action.content)
        else -> null
    }

    /** A row the user touched: its content type tells what it opens (`SettingsScreenInjector.open`). */
    data class OpenContent(val content: ContentTypeProvider) : Event2
}
