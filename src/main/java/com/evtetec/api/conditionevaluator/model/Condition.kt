package com.evtetec.api.conditionevaluator.model

import unnamed.ConditionType
import unnamed.JsonClass

/**
 * A condition as the content API and the feature configuration send it: an [expression], or
 * the [conditions] that must all (AND) or any (OR) hold, or the [condition] that must not (NOT).
 */
@JsonClass(generateAdapter = true)
data class Condition(
    val type: ConditionType,
    val expression: String? = null,
    val conditions: List<Condition>? = null,
    val condition: Condition? = null
)
