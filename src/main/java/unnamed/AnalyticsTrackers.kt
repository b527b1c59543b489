package unnamed

import java.util.Locale

// The trackers the analytics handlers (`AnalyticsEventHandlers`) log through. Each logs its event
// with the context's parameters (`AnalyticsParamsKt`). Written from their callers.

/** A page as the analytics name it: its [name] and the [section] it is shown in. */
data class PageTag(val name: String, val section: String)

/** Logs the pages that are shown, by their tag. */
object PageEventTracker {
    @JvmStatic
    fun trackPage(sink: EventSink, context: EventContext2, tag: PageTag) {
        AnalyticsParamsKt.sendEvent(sink, "page view", context, mapOf("page_name" to tag.name, "section" to tag.section))
    }
}

/**
 * Logs a screen impression: the [params] given, the page view type (how the content is laid out,
 * "none" when not given) and the section, when given.
 */
object ImpressionTracker {
    @JvmStatic
    @JvmOverloads
    fun trackPage(
        sink: EventSink,
        context: EventContext2,
        params: Map<String, String> = emptyMap(),
        pageViewType: CardLayoutType? = null,
        section: String? = null,
    ) {
        val attributes = params + PageViewTypes.pageViewTypePair(pageViewType) +
            listOfNotNull(section?.let { "section" to it })
        AnalyticsParamsKt.sendEvent(sink, "screen impression", context, attributes)
    }
}

/** An interaction with a piece of content: what was done, to which content, where. */
data class ContentInteractionEvent(
    val action: String,
    val contentId: String,
    val contentType: String,
    val eventDetail: String,
    val location: String,
    val pageName: String,
)

/** Logs the interactions with content. */
object ClickTracker {
    @JvmStatic
    fun trackClick(sink: EventSink, context: EventContext2, event: ContentInteractionEvent) {
        AnalyticsParamsKt.logEvent(
            sink, "content interaction", context,
            mapOf(
                "action" to event.action,
                "content_id" to event.contentId,
                "content_type" to event.contentType,
                "event_detail" to event.eventDetail,
                "location" to event.location,
                "page_name" to event.pageName,
            ),
            UserAnalytics.EventCategory.OTHER,
        )
    }
}

/** Logs the taps on the app's navigation (menu entries, settings). */
object NavigationEvents {
    /**
     * The nav_click value is the lowercased [name] after "menu:"; when [countNav], the tap also
     * counts as a page view of that name.
     */
    @JvmStatic
    @JvmOverloads
    fun trackNavInteraction(sink: EventSink, context: EventContext2, name: String, countNav: Boolean = true) {
        val lowerCase = name.lowercase(Locale.ENGLISH)
        AnalyticsParamsKt.sendEvent(sink, "global nav interaction", context, mapOf("nav_click" to "menu:$lowerCase"))
        if (countNav) {
            PageEventTracker.trackPage(sink, context, PageTag(lowerCase, lowerCase))
        }
    }
}
