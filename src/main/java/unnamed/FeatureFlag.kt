package unnamed

/** A feature of the analytics SDK that a [FlagSet] switches, under the name of its property. No flag is named in the build. */
enum class FeatureFlag(val propertyName: String)
