/*
 * Turns one rule-condition JSON object into a flat record that holds every supported field. Each
 * field is null when its key is absent or holds the wrong type. parseDefinition reads the scalar
 * keys with opt and safe casts. It hands the arrays to parseConditions, parseValues and
 * parseEvents, which each map a JSONArray through mapArray. Nested conditions go to
 * Condition.parse with the same rule context. Any element that cannot be parsed throws
 * JSONException, and that ends the whole parse.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Consolidated representation of all supported [org.json.JSONObject]s parsed from rule.condition tags
 */
private data class JsonDefinition(
    val logic: String?,
    val conditions: List<Condition>?,
    val key: String?,
    val matcher: String?,
    val values: List<Any?>?,
    val events: List<Map<String, Any?>?>?,
    val value: Any?,
    val from: Long?,
    val to: Long?,
    val searchType: String?,
) {
    /** String representation of this [JsonDefinition] */
    override fun toString() =
        "JSONDefinition(logic=$logic, conditions=$conditions, key=$key, matcher=$matcher, " +
            "values=$values, events=$events, value=$value, from=$from, to=$to, searchType=" +
            "$searchType)"

    companion object Parser {

        /**
         * Parses [json] into a list of conditions
         *
         * @param json list to parse
         * @return list of parsed [Condition]
         */
        @Throws(JSONException::class)
        fun parseConditions(json: JSONArray?, rule: RuleContext): List<Condition>? {
            // A null array gives null, not an empty list. If Condition.parse returns null for any
            // element, including a non-object element passed in as null, the whole list fails.
            return json?.mapArray { element ->
                Condition.parse(element as? JSONObject, rule) ?: throw JSONException(
                    "Unsupported [rule.condition] JSON format: $element "
                )
            }
        }

        /**
         * Parses [json] into a single [JsonDefinition]
         *
         * @param json object to parse
         * @return [JsonDefinition]
         */
        @Throws(JSONException::class)
        internal fun parseDefinition(json: JSONObject, rule: RuleContext): JsonDefinition {
            // The safe casts turn a missing key or a value of another type into null instead of
            // throwing.
            val logic = json.opt("logic") as? String

            // A missing "conditions" key, or one that is not an array, leaves conditions null.
            val conditions = parseConditions(
                json = json.optJSONArray("conditions"),
                rule = rule
            )

            val key = json.opt("key") as? String
            val matcher = json.opt("matcher") as? String
            val values = parseValues(json = json.optJSONArray("values"))
            val events = parseEvents(json = json.optJSONArray("events"))
            // The raw value is kept as whatever JSON type it holds, and is null when the key is
            // absent.
            val value = json.opt("value")
            // Any Number is truncated to Long, so 12.9 becomes 12. A string such as "5" is not
            // converted and gives null.
            val from = (json.opt("from") as? Number)?.toLong()
            val to = (json.opt("to") as? Number)?.toLong()
            val searchType = json.opt("searchType") as? String

            return JsonDefinition(
                logic = logic,
                conditions = conditions,
                key = key,
                matcher = matcher,
                values = values,
                events = events,
                value = value,
                from = from,
                to = to,
                searchType = searchType
            )
        }

        @Throws(JSONException::class)
        private fun parseValues(json: JSONArray?): List<Any?>? {
            // Elements are copied as they are, with no type check or conversion.
            return json?.mapArray { element ->
                element
            }
        }

        @Throws(JSONException::class)
        private fun parseEvents(json: JSONArray?): List<Map<String, Any?>?>? {
            return json?.mapArray { element ->
                val o = element as? JSONObject
                // Each event must be a JSONObject, which is turned into a map. Any other element
                // throws and fails the whole events list.
                o?.let { Json.toMap(it) } ?: throw JSONException(
                    "Unsupported [rule.condition.historical.events] JSON format: $element "
                )
            }
        }
    }
}
