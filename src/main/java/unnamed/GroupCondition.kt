/*
 * Turns a JSON group definition into a compound condition that joins its sub-conditions with "and"
 * or "or".
 */
package unnamed

internal class GroupCondition(val definition: JsonDefinition) : ConditionNode() {
    override fun toCondition(): Condition? {
        val logic = definition.logic
        val subConditions = definition.conditions
        // A group with no logic or no sub-conditions yields no condition.
        if (logic == null || subConditions.isNullOrEmpty()) {
            return null
        }
        // Lowercasing accepts any case, so "AND" becomes "and" and passes the check.
        val operator = logic.lowercase()
        if (operator !in OPERATORS) {
            log("LaunchRulesEngine", "GroupCondition", "Unsupported logical operator: $operator")
            return null
        }
        return CompoundCondition(subConditions.map { it.toCondition() }, operator)
    }

    companion object {
        private val OPERATORS = listOf("or", "and")
    }
}
