package unnamed

/**
 * Stand-in for the condition evaluator's expression engine (the tree holds only its models,
 * `com.evtetec.api.conditionevaluator.model`; no registry serves it). It evaluates no expression:
 * none holds, so a feature whose condition rests on an expression alone stays unavailable.
 */
object ExpressionEngine {
    fun holds(expression: String?, attributes: Map<String, *>): Boolean = false
}
