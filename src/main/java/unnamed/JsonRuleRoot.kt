/*
 * Holds a version string and a rules array, built only through fromJson, and evaluates every rule
 * entry against a RuleContext.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

class JsonRuleRoot private constructor(
    val version: String,
    private val rules: JSONArray
) {
    companion object Factory {
        fun fromJson(json: JSONObject): JsonRuleRoot? {
            val version = json.optString("version", "0")
            // Without a rules array nothing is built; the failure is logged and null returned.
            val rules = json.optJSONArray("rules") ?: run {
                Logger4.log(
                    "LaunchRulesEngine",
                    "JSONRuleRoot",
                    "Failed to extract [launch_json.rules]"
                )
                return null
            }

            return JsonRuleRoot(version, rules)
        }
    }

    /**
     * A null from parsing or evaluating any entry throws, failing the whole call.
     */
    fun parseRules(context: RuleContext) =
        (rules.mapArray { JsonRule.fromJson(it as? JSONObject)?.evaluate(context) ?: throw Exception() })
}
