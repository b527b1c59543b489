/*
 * Contract for turning a recipe into insertion points keyed by their id.
 */
package com.evtetec.dmp.sgai.util

import com.evtetec.dmp.sgai.model.InternalInsertionPoint

import unnamed.Recipe

internal interface RecipeParser {
    /**
     * The two flags decide which kinds of content are skipped while the recipe is parsed.
     */
    fun parseToInsertionsMap(
        isAdDisabled: Boolean,
        isISCPEnabled: Boolean,
        recipe: Recipe
    ): Map<String, InternalInsertionPoint>
}
