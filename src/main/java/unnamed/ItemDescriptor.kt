package unnamed

import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

/**
 * Represents an item created from a JSON definition.
 */
class ItemDescriptor private constructor(
    private val id: String,
    private val type: String,
    private val detail: Map<String, Any>?
) {
    /**
     * Converts this [ItemDescriptor] into a [RuleConsequence].
     *
     * @return A [RuleConsequence] with the item's ID, type, and detail.
     */
    fun toPayload(): RuleConsequence {
        // detail may be null here when the JSON had no detail object.
        return RuleConsequence(
            id,
            type,
            detail
        )
    }

    companion object {

        /**
         * Parses an ItemDescriptor from a JSON object.
         *
         * @param json The JSON object to parse, or null.
         * @return An ItemDescriptor, or null if [json] is null.
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject?): ItemDescriptor? {
            // A null input returns null instead of throwing.
            if (json == null) {
                return null
            }
            // optJSONObject gives null when "detail" is absent or not a JSON object, and detail
            // then stays null instead of becoming an empty map.
            val detail = json.optJSONObject("detail")
            return ItemDescriptor(
                Objects.requireNonNull(json.optString("id")),
                Objects.requireNonNull(json.optString("type")),
                if (detail != null) JsonArrays.toMap<Any>(detail) else null
            )
        }
    }
}
