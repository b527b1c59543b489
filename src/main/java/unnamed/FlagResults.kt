package unnamed

/**
 * Reads a remote flag's selected variant (written from VisionEventForwarder): its value, and
 * whether that value is a boolean that is on.
 */
object FlagResults {
    @JvmStatic
    fun unwrap(variant: FeatureConfigurationItem.Variant): FeatureConfigurationItem.Variant.Value = variant.value

    @JvmStatic
    fun isEnabled(value: FeatureConfigurationItem.Variant.Value): Boolean =
        value is FeatureConfigurationItem.Variant.Value.BooleanValue && value.value
}
