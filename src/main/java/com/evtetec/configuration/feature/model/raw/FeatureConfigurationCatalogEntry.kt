/*
 * Holds one feature catalog: metadata read from the JSON key "catalog" and feature configurations
 * read from "features". Both are required.
 */
package com.evtetec.configuration.feature.model.raw

import unnamed.JsonClass
import java.util.Date
import unnamed.JsonName

@JsonClass(generateAdapter = true)
internal data class FeatureConfigurationCatalogEntry(
    @JsonName("catalog") val metadata: Metadata,
    @JsonName("features") val featureConfigurations: List<FeatureConfiguration>
) {

    @JsonClass(generateAdapter = true)
    data class Metadata(
        val updated: Date,
        val source: String
    )
}
