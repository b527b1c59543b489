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

/** The condition of a feature configuration item of the catalog. */
interface CatalogCondition

/** A [Condition] mapped for evaluation (ConditionMapper.mapCondition). */
sealed interface EvaluableCondition : CatalogCondition

/** Holds when the expression of [condition] holds. */
data class ExpressionCondition(val condition: Condition) : EvaluableCondition

/** Holds when every one of [conditions] holds. */
data class AndCondition(val conditions: List<EvaluableCondition>) : EvaluableCondition

/** Holds when any of [conditions] holds. */
data class OrCondition(val conditions: List<EvaluableCondition>) : EvaluableCondition

/** Holds when [condition] does not. */
data class NotCondition(val condition: EvaluableCondition?) : EvaluableCondition
