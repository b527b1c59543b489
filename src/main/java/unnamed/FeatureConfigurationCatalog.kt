package unnamed

import java.util.Date

/**
 * The feature configuration catalog as the app uses it (FeatureConfigurationMapper.mapCatalogEntry).
 */
data class FeatureConfigurationCatalog(
    val metadata: Metadata,
    val featureConfigurations: List<FeatureConfigurationItem>
) {
    data class Metadata(val date: Date, val version: String)
}

/**
 * One feature of the catalog: its identifier, the condition under which it applies, and its
 * variants.
 */
data class FeatureConfigurationItem(
    val identifier: String,
    val condition: CatalogCondition?,
    val variants: List<Variant>
) {
    data class Variant(val identifier: String, val bias: Double, val value: Value) {

        sealed class Value {
            data class BooleanValue(val value: Boolean) : Value()
            data class IntValue(val value: Int) : Value()
            data class FloatValue(val value: Float) : Value()
            data class StringValue(val value: String) : Value()
            data class StringsValue(val value: List<String>) : Value()
            data class ColorValue(val value: String) : Value()
        }
    }
}
