/*
 * Decodes a feature catalog entry with the app's Moshi plus an RFC 3339 Date adapter, then maps it
 * with FeatureConfigurationMapper.mapCatalogEntry and checks the result. The catalog's source
 * becomes the metadata version and its updated time becomes the date. Conditions keep their
 * nesting. Each variant's value is typed by its valueType, and a missing bias gets a default.
 */
package com.evtetec.configuration.feature.model.raw

import com.evtetec.api.unison.component.ContentApiTestSupport
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.ExpressionCondition
import unnamed.FeatureConfigurationItem.Variant.Value
import unnamed.NotCondition

class FeatureConfigurationMapperTest {

    /**
     * newBuilder keeps the shared factories and adds a Date adapter for the catalog's updated
     * field.
     */
    private val adapter = ContentApiTestSupport.moshi().newBuilder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .build()
        .adapter(FeatureConfigurationCatalogEntry::class.java)

    @Test
    fun catalogEntryMapsFeaturesConditionsAndVariants() {
        val entry = adapter.fromJson("""
            {"catalog":{"updated":"2024-05-01T10:00:00Z","source":"v12"},
             "features":[
               {"identifier":"verticalVideo","condition":{"type":"not","condition":{"type":"expression","expression":"user.kids"}},
                "variants":[{"valueType":"bool","identifier":"on","value":true},
                            {"valueType":"int","identifier":"count","bias":0.25,"value":3}]},
               {"identifier":"accent","variants":[{"valueType":"color","identifier":"red","value":"#ff0000"}]}]}
        """)!!

        // Mapping runs after decoding, so any decoding failure surfaces earlier, at the !! on
        // fromJson.
        val catalog = FeatureConfigurationMapper.mapCatalogEntry(entry)

        assertEquals("v12", catalog.metadata.version)
        // The updated timestamp is read as UTC and compared in epoch milliseconds.
        assertEquals(1714557600000L, catalog.metadata.date.time)
        val video = catalog.featureConfigurations[0]
        assertEquals("verticalVideo", video.identifier)
        val not = video.condition as NotCondition
        // The not condition wraps an expression condition, whose text is reached through its
        // condition's expression.
        assertEquals("user.kids", (not.condition as ExpressionCondition).condition.expression)
        assertEquals(Value.BooleanValue(true), video.variants[0].value)
        // A variant with no bias maps to 1.0, while the int variant keeps its 0.25; a delta of 0.0
        // demands exact equality.
        assertEquals(1.0, video.variants[0].bias, 0.0)
        assertEquals(Value.IntValue(3), video.variants[1].value)
        assertEquals(0.25, video.variants[1].bias, 0.0)
        // A feature with no condition maps to null rather than to an always-true condition.
        assertNull(catalog.featureConfigurations[1].condition)
        // A "color" valueType keeps its value as the hex string it was given.
        assertEquals(Value.ColorValue("#ff0000"), catalog.featureConfigurations[1].variants.single().value)
    }
}
