/*
 * Turns model objects into JSON strings. The five RUM event kinds have their user, account and
 * context maps filtered and then run through ContextSanitizer. They are converted to a Gson
 * JsonObject through toBuilder().toJson(), and scrubContext then lifts selected keys out of
 * "context". Other known models use their own toJson, a JsonObject is written as is, and anything
 * else becomes an empty object.
 */
package unnamed

/**
 * mapper is the InternalLogger given to every ContextSanitizer.sanitize call and to the default
 * DefaultAttributeSanitizer; attributeFilter does the first pass over each attribute map.
 */
internal class EventSerializer(
    private val mapper: InternalLogger,
    private val attributeFilter: AttributeSanitizer = DefaultAttributeSanitizer(mapper),
) : Serializer {

    /**
     * A null usr, account or context stays null through the safe calls, so only sections present
     * on the event are rewritten. Each present map is first filtered for its group and then passed
     * to ContextSanitizer.sanitize. The four other RUM serializers repeat this pattern.
     */
    fun serializeActionEvent(event: RumActionEvent): String {
        val jsonEvent = event.copy(
            usr = event.usr?.copy(
                additionalProperties = ContextSanitizer.sanitize(
                    userAttributes(event.usr.additionalProperties),
                    mapper
                ).toMutableMap()
            ),
            account = event.account?.copy(
                additionalProperties = ContextSanitizer.sanitize(
                    accountAttributes(event.account.additionalProperties),
                    mapper
                ).toMutableMap()
            ),
            context = event.context?.withAttributes(
                ContextSanitizer.sanitize(
                    contextAttributes(event.context.attributes),
                    mapper
                ).toMutableMap()
            )
        ).toBuilder().toJson()

        // Key lifting runs on the JSON tree after sanitizing, so it only sees keys that survived
        // both passes.
        return scrubContext(jsonEvent).toString()
    }

    // Moves the known action and error attributes out of "context" to the top level of the event.
    private fun scrubContext(event: JsonObject): JsonObject {
        if (event.has("context")) {
            val context = event.getAsJsonObject("context")
            // filter builds a separate list first, so removing from context inside forEach does
            // not change the set being iterated. For example, a context of
            // {"action.target.title":"OK","foo":1} keeps {"foo":1}, and the event gains
            // "action.target.title":"OK" as one flat member; the dotted name is not split into
            // nested objects.
            context.entrySet().filter { actionKeys.contains(it.key) }.forEach { entry ->
                context.remove(entry.key)
                // JsonObject.add replaces any top-level member that already has the same name, so
                // the lifted value wins.
                event.add(entry.key, entry.value)
            }
        }
        return event
    }

    fun serializeErrorEvent(event: RumErrorEvent): String {
        val jsonEvent = event.copy(
            usr = event.usr?.copy(
                additionalProperties = ContextSanitizer.sanitize(
                    userAttributes(event.usr.additionalProperties),
                    mapper
                ).toMutableMap()
            ),
            account = event.account?.copy(
                additionalProperties = ContextSanitizer.sanitize(
                    accountAttributes(event.account.additionalProperties),
                    mapper
                ).toMutableMap()
            ),
            context = event.context?.withAttributes(
                ContextSanitizer.sanitize(
                    contextAttributes(event.context.attributes),
                    mapper
                ).toMutableMap()
            )
        ).toBuilder().toJson()

        return scrubContext(jsonEvent).toString()
    }

    fun serializeResourceEvent(event: RumResourceEvent): String {
        val jsonEvent = event.copy(
            usr = event.usr?.copy(
                additionalProperties = ContextSanitizer.sanitize(
                    userAttributes(event.usr.additionalProperties),
                    mapper
                ).toMutableMap()
            ),
            account = event.account?.copy(
                additionalProperties = ContextSanitizer.sanitize(
                    accountAttributes(event.account.additionalProperties),
                    mapper
                ).toMutableMap()
            ),
            context = event.context?.withAttributes(
                ContextSanitizer.sanitize(
                    contextAttributes(event.context.attributes),
                    mapper
                ).toMutableMap()
            )
        ).toBuilder().toJson()

        return scrubContext(jsonEvent).toString()
    }

    fun serializeLongTaskEvent(event: RumLongTaskEvent): String {
        val jsonEvent = event.copy(
            usr = event.usr?.copy(
                additionalProperties = ContextSanitizer.sanitize(
                    userAttributes(event.usr.additionalProperties),
                    mapper
                ).toMutableMap()
            ),
            account = event.account?.copy(
                additionalProperties = ContextSanitizer.sanitize(
                    accountAttributes(event.account.additionalProperties),
                    mapper
                ).toMutableMap()
            ),
            context = event.context?.withAttributes(
                ContextSanitizer.sanitize(
                    contextAttributes(event.context.attributes),
                    mapper
                ).toMutableMap()
            )
        ).toBuilder().toJson()

        return scrubContext(jsonEvent).toString()
    }

    /**
     * view.details is rebuilt from what attributeFilter.filterValues returns for the details'
     * name; null details stay null.
     */
    fun serializeViewEvent(event: RumViewEvent): String {
        val jsonEvent = event.copy(
            usr = event.usr?.copy(
                additionalProperties = ContextSanitizer.sanitize(
                    userAttributes(event.usr.additionalProperties),
                    mapper
                ).toMutableMap()
            ),
            account = event.account?.copy(
                additionalProperties = ContextSanitizer.sanitize(
                    accountAttributes(event.account.additionalProperties),
                    mapper
                ).toMutableMap()
            ),
            context = event.context?.withAttributes(
                ContextSanitizer.sanitize(
                    contextAttributes(event.context.attributes),
                    mapper
                ).toMutableMap()
            ),
            view = event.view.copy(
                details = event.view.details?.withAttributes(
                    attributeFilter.filterValues(
                        event.view.details.name
                    )
                )
            )
        ).toBuilder().toJson()

        return scrubContext(jsonEvent).toString()
    }

    /**
     * Filters under the "usr" group with the "user extra information" label, passing
     * reservedTagKeys as the reserved set.
     */
    private fun userAttributes(attributes: Map<String, Any?>): Map<String, Any?> {
        return attributeFilter.sanitize(attributes, "usr", "user extra information", reservedTagKeys)
    }

    private fun accountAttributes(attributes: Map<String, Any?>): Map<String, Any?> {
        return attributeFilter.sanitize(attributes, "account", "account extra information", reservedTagKeys)
    }

    /**
     * Works on a LinkedHashMap copy, so the event's map is untouched and key order is kept.
     * contextExcludedKeys entries are dropped before filtering; no label argument is given, so the
     * filter's default applies.
     */
    private fun contextAttributes(attributes: Map<String, Any?>): Map<String, Any?> {
        val localCopy = LinkedHashMap(attributes)
        localCopy.entries.removeAll { contextExcludedKeys.contains(it.key) }
        return attributeFilter.sanitize(localCopy, "context", reservedKeys = reservedTagKeys)
    }

    /**
     * Only the five RUM event types get sanitizing and key lifting. A model of any other type
     * yields "{}" instead of an error.
     */
    override fun serialize(model: Any): String {
        return when (model) {
            is RumViewEvent -> serializeViewEvent(model)
            is RumErrorEvent -> serializeErrorEvent(model)
            is RumActionEvent -> serializeActionEvent(model)
            is RumLongTaskEvent -> serializeLongTaskEvent(model)
            is RumResourceEvent -> serializeResourceEvent(model)
            is LogEvent -> model.toJson().toString()
            is MetricEvent -> model.toJson().toString()
            is TraceEvent -> model.toJson().toString()
            is ConfigEvent -> model.toJson().toString()
            is JsonObject -> model.toString()
            else -> JsonObject().toString()
        }
    }

    private companion object {
        /**
         * These are exact full keys, and scrubContext lifts them for every RUM event type, not
         * only for actions or errors.
         */
        val actionKeys: Set<String> = setOf(
            "action.gesture.direction",
            "action.gesture.from_state",
            "action.gesture.to_state",
            "action.target.parent.resource_id",
            "action.target.parent.classname",
            "action.target.parent.index",
            "action.target.classname",
            "action.target.resource_id",
            "action.target.title",
            "action.target.selected",
            "action.target.role",
            "error.resource.method",
            "error.resource.status_code",
            "error.resource.url"
        )

        val reservedTagKeys: Set<String> = setOf(
            "_dd.timestamp",
            "_dd.error_type",
            "_dd.error.source_type",
            "_dd.error.is_crash"
        )

        /**
         * Holds the same four keys as reservedTagKeys, so none of them reaches the context filter.
         */
        val contextExcludedKeys: Set<String> = setOf(
            "_dd.timestamp",
            "_dd.error_type",
            "_dd.error.source_type",
            "_dd.error.is_crash"
        )
    }
}
