package unnamed

import com.jalvivik.core.logging.LogEvent

/**
 * The selected filters of a page as the query parameters of its requests ([Formatter2], as
 * [EntityModel] reads them): each selected filter that names its parameter ([MappedEntry]) goes
 * along; a log event is its name and data.
 */
class QueryParamFormatter : Formatter2 {
    override fun format(event: LogEvent): String = "${event.name}: ${event.data}"

    override fun formatSequence(events: List<*>): Sequence<*> = events.asSequence().filterIsInstance<MappedEntry>()
}
