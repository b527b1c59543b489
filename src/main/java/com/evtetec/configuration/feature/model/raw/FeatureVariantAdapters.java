/*
 * Builds the Moshi factory that decodes feature-configuration variants, reading the "valueType"
 * field rather than "type" to pick one of six Variant subclasses.
 */
package com.evtetec.configuration.feature.model.raw;

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

public abstract class FeatureVariantAdapters {

    /**
     * No default value is set, so a variant with an unlisted valueType such as "json" fails
     * decoding with JsonDataException.
     */
    public static final PolymorphicJsonAdapterFactory<FeatureConfiguration.Variant> variantFactory() {
        return PolymorphicJsonAdapterFactory.of(
                FeatureConfiguration.Variant.class,
                "valueType")
                        .withSubtype(FeatureConfiguration.Variant.BooleanVariant.class, "bool")
                        .withSubtype(FeatureConfiguration.Variant.IntVariant.class, "int")
                        .withSubtype(FeatureConfiguration.Variant.FloatVariant.class, "float")
                        .withSubtype(FeatureConfiguration.Variant.StringVariant.class, "string")
                        .withSubtype(FeatureConfiguration.Variant.StringsVariant.class, "strings")
                        .withSubtype(FeatureConfiguration.Variant.ColorVariant.class, "color");
    }
}
