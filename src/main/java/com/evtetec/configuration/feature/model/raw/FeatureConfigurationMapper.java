/*
 * Converts a raw feature-configuration catalog entry into a FeatureConfigurationCatalog.
 * mapCatalogEntry copies the metadata, then walks each configuration in order. It maps the
 * optional condition through ConditionMapper and turns each variant into a typed Value chosen by
 * the variant's runtime class. The six variant classes handled are the six registered in
 * FeatureVariantAdapters. Identifiers and biases pass through unchanged, and the output lists keep
 * the input order.
 */
package com.evtetec.configuration.feature.model.raw;

import com.evtetec.api.conditionevaluator.model.Condition;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CatalogCondition;
import unnamed.CollectionUtils;
import unnamed.ConditionMapper;
import unnamed.FeatureConfigurationCatalog;
import unnamed.FeatureConfigurationItem;
import unnamed.Unreachable;

public abstract class FeatureConfigurationMapper {

    public static final FeatureConfigurationCatalog mapCatalogEntry(FeatureConfigurationCatalogEntry entry) {
        // The catalog's date is the metadata's updated value, and its version string is the
        // metadata's source field.
        Date date = entry.getMetadata().getUpdated();
        String version = entry.getMetadata().getSource();
        FeatureConfigurationCatalog.Metadata metadata = new FeatureConfigurationCatalog.Metadata(date, version);

        List<FeatureConfiguration> configurations = entry.getFeatureConfigurations();
        ArrayList<FeatureConfigurationItem> featureConfigurations = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(configurations, 10));
        for (FeatureConfiguration origin : configurations) {
            String configurationIdentifier = origin.getIdentifier();
            Condition condition = origin.getCondition();
            // A configuration without a condition keeps a null condition rather than being dropped
            // or given a default.
            CatalogCondition mappedCondition = condition != null ? ConditionMapper.mapCondition(condition) : null;
            List<FeatureConfiguration.Variant<?>> variants = origin.getVariants();
            ArrayList<FeatureConfigurationItem.Variant> mappedVariants = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(variants, 10));
            for (FeatureConfiguration.Variant<?> variant : variants) {
                String identifier = variant.getIdentifier();
                double bias = variant.getBias();
                FeatureConfigurationItem.Variant.Value value;
                // The instanceof chain covers the six Variant subclasses. Each branch casts the
                // variant and wraps its payload in the matching Value class; for example, a
                // StringsVariant becomes a StringsValue holding the same getValue() result.
                if (variant instanceof FeatureConfiguration.Variant.BooleanVariant) {
                    value = new FeatureConfigurationItem.Variant.Value.BooleanValue(((FeatureConfiguration.Variant.BooleanVariant) variant).getValue());
                } else if (variant instanceof FeatureConfiguration.Variant.IntVariant) {
                    value = new FeatureConfigurationItem.Variant.Value.IntValue(((FeatureConfiguration.Variant.IntVariant) variant).getValue());
                } else if (variant instanceof FeatureConfiguration.Variant.FloatVariant) {
                    value = new FeatureConfigurationItem.Variant.Value.FloatValue(((FeatureConfiguration.Variant.FloatVariant) variant).getValue());
                } else if (variant instanceof FeatureConfiguration.Variant.StringVariant) {
                    value = new FeatureConfigurationItem.Variant.Value.StringValue(((FeatureConfiguration.Variant.StringVariant) variant).getValue());
                } else if (variant instanceof FeatureConfiguration.Variant.StringsVariant) {
                    value = new FeatureConfigurationItem.Variant.Value.StringsValue(((FeatureConfiguration.Variant.StringsVariant) variant).getValue());
                } else {
                    if (!(variant instanceof FeatureConfiguration.Variant.ColorVariant)) {
                        // Any other Variant class reaches Unreachable.fail. If that call returns,
                        // the method returns null for the whole catalog and discards the
                        // configurations already mapped.
                        Unreachable.fail();
                        return null;
                    }

                    value = new FeatureConfigurationItem.Variant.Value.ColorValue(((FeatureConfiguration.Variant.ColorVariant) variant).getValue());
                }

                // The bias is copied as a double without rescaling, so a bias of 0.25 stays 0.25.
                mappedVariants.add(new FeatureConfigurationItem.Variant(identifier, bias, value));
            }
            featureConfigurations.add(new FeatureConfigurationItem(configurationIdentifier, mappedCondition, mappedVariants));
        }
        return new FeatureConfigurationCatalog(metadata, featureConfigurations);
    }
}
