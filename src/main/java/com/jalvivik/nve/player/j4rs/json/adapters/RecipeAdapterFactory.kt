package com.jalvivik.nve.player.j4rs.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

import unnamed.DmpInsertionPoint
import unnamed.InsertionPointVisualElement
import unnamed.Recipe
import unnamed.SgaiVodAdServiceInsertionPointContent
import unnamed.SgaiVodAuxiliaryInsertionPointContent

/**
 * A [com.squareup.moshi.JsonAdapter.Factory] intended for use with the [Moshi] builder.
 *
 * This [com.squareup.moshi.JsonAdapter.Factory] will try to create a [com.squareup.moshi.JsonAdapter]
 * for types related specifically to the Recipe and its constituent types.
 */
internal class RecipeAdapterFactory(): JsonAdapter.Factory {
    /**
     * Matching is on the raw class, so generic parameters and annotations are ignored. Returning
     * null lets Moshi try its other factories and built-in adapters.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        return when (rawType) {
            Recipe::class.java -> RecipeAdapter(moshi)
            DmpInsertionPoint::class.java -> InsertionPointAdapter(moshi)
            SgaiVodAuxiliaryInsertionPointContent::class.java ->
                SgaiVodAuxiliaryInsertionPointContentAdapter(moshi)
            SgaiVodAdServiceInsertionPointContent::class.java ->
                SgaiVodAdServiceInsertionPointContentAdapter()
            InsertionPointVisualElement::class.java -> InsertionPointVisualElementAdapter(moshi)
            else -> null
        }
    }
}
