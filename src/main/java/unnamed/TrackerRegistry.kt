/*
 * Keeps open trace spans per id in a concurrent map and lets callers add metadata and trail steps
 * while a span is open. On completion the span is removed, ended with an outcome, and its
 * attributes are passed to report. Calls for an id with no open span do nothing.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import unnamed.TraceSpan.Outcome

abstract class TrackerRegistry(
    private val entries: ConcurrentHashMap<String, TraceSpan> = ConcurrentHashMap()
) {

    abstract fun report(eventKey: String, payload: Map<String, Any?>)

    open fun register(id: String, eventKey: String, initialPayload: ConcurrentHashMap<String, Any?>) {
        // An id that is already registered first completes its previous entry as unexpected
        if (entries.containsKey(id)) {
            complete(id, Outcome.Unexpected)
        }

        val span = TraceSpan(key = EventKey(id, eventKey), attributes = initialPayload)
        // The map holds the span returned by begin(), not the unstarted one.
        entries[id] = span.begin()
    }

    /** Attach/merge a map of metadata into this tracker's attributes. */
    open fun mergeMetadata(id: String, metadata: Map<String, Any?>) {
        val span = entries[id] ?: return
        span.attributes.putAll(metadata)
    }

    /** Add a single metadata entry. */
    open fun putMetadata(id: String, key: String, value: Any) {
        val span = entries[id] ?: return
        span.attributes[key] = value
    }

    open fun recordStep(id: String, step: String) {
        val span = entries[id] ?: return
        // For steps a then b, the trail attribute reads "a|b".
        appendTrail(span, step).withStage(TrailStep(step))
    }

    open fun complete(id: String, outcome: Outcome) {
        val span = entries[id] ?: return
        val eventKey = span.key.name ?: return
        // Removal is checked again because another thread may complete the same id between the
        // lookup and the removal, so each removed span is reported once.
        val finished = entries.remove(id)
        if (finished != null) {
            val closed = finished.end(outcome)
            report(eventKey, closed.attributes)
        }
    }

    // Appends the step to the "trail" attribute, separated by '|'
    fun appendTrail(span: TraceSpan, step: String): TraceSpan {
        val existing = span.attributes["trail"]
        if (existing == null) {
            span.attributes["trail"] = step
        } else {
            span.attributes["trail"] = existing.toString() + "|" + step
        }
        return span
    }

}
