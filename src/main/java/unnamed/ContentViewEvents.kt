package unnamed

// The events `ContentViewTracker` logs as content views. Written from it. The tracker named the
// view and content events `ViewAction` and `ContentAction`, the names of the view-options and topic
// page actions (`ViewAction.kt`, `ContentAction.kt`): here they are `AnalyticsViewAction` and
// `AnalyticsContentAction`.

/** A content impression. */
object ImpressionAction : EntityEvent

/** The handler of [ImpressionAction]s: `ContentViewTracker.trackImpressionEvent`. */
class ImpressionActionHandler : ActionFactory.ActionBuilder {
    override fun invoke(event: Any, context: Any, sink: Any) {
        ContentViewTracker.trackImpressionEvent(event as ImpressionAction, context as EventContext2, sink as EventSink)
    }
}

/** The content of the context's card was viewed. */
object AnalyticsViewAction : EntityEvent

/** A piece of content was opened: its type ("podcast", ...) and id. */
data class AnalyticsContentAction(val contentType: String, val contentId: String) : EntityEvent
