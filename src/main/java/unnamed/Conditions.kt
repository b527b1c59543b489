package unnamed

import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.Json

/** The kinds of [Condition]; the JSON holds the lower-case name. */
enum class ConditionType {
    @Json(name = "expression") EXPRESSION,
    @Json(name = "and") AND,
    @Json(name = "or") OR,
    @Json(name = "not") NOT
}

/** The condition of a feature configuration item of the catalog, tested against the client's attributes. */
interface CatalogCondition {
    fun test(attributes: Map<String, *>): Boolean
}

/** A [Condition] mapped for evaluation (ConditionMapper.mapCondition). */
sealed interface EvaluableCondition : CatalogCondition

/** Holds when the expression of [condition] holds. */
data class ExpressionCondition(val condition: Condition) : EvaluableCondition {
    override fun test(attributes: Map<String, *>): Boolean = ExpressionEngine.holds(condition.expression, attributes)
}

/** Holds when every one of [conditions] holds. */
data class AndCondition(val conditions: List<EvaluableCondition>) : EvaluableCondition {
    override fun test(attributes: Map<String, *>): Boolean = conditions.all { it.test(attributes) }
}

/** Holds when any of [conditions] holds. */
data class OrCondition(val conditions: List<EvaluableCondition>) : EvaluableCondition {
    override fun test(attributes: Map<String, *>): Boolean = conditions.any { it.test(attributes) }
}

/** Holds when [condition] does not. */
data class NotCondition(val condition: EvaluableCondition?) : EvaluableCondition {
    override fun test(attributes: Map<String, *>): Boolean = condition?.test(attributes) != true
}
