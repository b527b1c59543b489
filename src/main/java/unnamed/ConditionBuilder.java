package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A named, prioritised set of rules and checks that are evaluated against a parameter map.
 */
public class ConditionBuilder {

    /**
     * Priority of this condition.
     */
    public final int priority;

    /**
     * Human-readable name for debugging and logging purposes.
     */
    public final String name;

    /**
     * List of predicate rules that must all pass for the matcher to be active.
     * The request is evaluated against these rules in order.
     */
    public final List<FilterPredicate> rules = new LinkedList<>();

    /**
     * List of checks to execute when this matcher is active.
     * Each check has an expected result and failure message.
     */
    public final List<RequestBinding> checks = new LinkedList<>();

    /**
     * Creates a new Condition with the specified priority and name.
     *
     * @param priority      priority of this condition
     * @param name          Human-readable name for debugging
     */
    public ConditionBuilder(final int priority, final String name) {
        this.priority = priority;
        this.name = name;
    }

    /**
     * Adds a rule that must be satisfied for this matcher to be considered.
     *
     * @param rule predicate that must return true
     * @return this Condition instance for method chaining
     */
    public ConditionBuilder addRule(final FilterPredicate rule) {
        rules.add(rule);
        return this;
    }

    /**
     * Adds a check to be executed when this matcher is active.
     *
     * @param rule          predicate to evaluate
     * @param expected      expected result of the predicate
     * @param failureMessage message to return if check fails
     * @return this Condition instance for method chaining
     */
    public ConditionBuilder addCheck(
            final FilterPredicate rule,
            final boolean expected,
            final String failureMessage) {
        checks.add(new RequestBinding(rule, expected, failureMessage));
        return this;
    }

    /**
     * Returns the human-readable name of this matcher.
     *
     * @return name of this Condition
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the priority.
     *
     * @return priority of this Condition
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Evaluates all rules against the given parameters.
     *
     * @param params key-value pairs to check against the rules
     * @return true if all rules pass, false otherwise
     */
    public boolean matches(final Map<String, String> params) {
        for (FilterPredicate rule : rules) {
            if (!rule.matches(null, params)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Evaluates all checks when this matcher is active.
     * Returns a status message indicating success or the first failure.
     *
     * @param params key-value pairs to check against the checks
     * @return StatusMessage indicating success or failure
     */
    public StatusMessage evaluate(final Map<String, String> params) {
        for (RequestBinding binding : checks) {
            boolean result = binding.target.matches(null, params);
            if (result != binding.enabled) {
                return new StatusMessage(false, binding.label);
            }
        }
        return new StatusMessage(true, "");
    }
}
