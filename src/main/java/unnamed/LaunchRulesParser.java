/*
 * Parses a launch-rules JSON string into a list of rules for a context. The text must be a JSON
 * object and JsonRuleRoot must accept it. Every failure path returns null; none of them throws.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public final class LaunchRulesParser {
    public static final LaunchRulesParser INSTANCE = new LaunchRulesParser();

    public static final List parseRules(String rulesJson, RuleContext context) {
        // getClass() throws NullPointerException on a null argument, which acts as a null check
        // for both parameters.
        rulesJson.getClass();
        context.getClass();
        try {
            Object jsonValue = new JSONTokener(rulesJson).nextValue();
            // Valid JSON that is not an object, such as an array or a bare string, skips this
            // block and returns null at the end.
            if (jsonValue instanceof JSONObject) {
                JsonRuleRoot ruleRoot = JsonRuleRoot.Companion.parse((JSONObject) jsonValue);
                if (ruleRoot != null) {
                    return ruleRoot.parseRules(context);
                }
                return null;
            }
        } catch (Exception e) {
            // Any exception during tokenizing or rule parsing is logged together with the full
            // input text, and the method then falls through to return null.
            Logger4.debug("LaunchRulesEngine", "JSONRulesParser", "Failed to parse launch rules JSON: \n " + rulesJson);
        }
        return null;
    }
}
