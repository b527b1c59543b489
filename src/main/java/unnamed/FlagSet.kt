package unnamed

/**
 * A local capability set: app globals say the scope is enabled, then these
 * flags decide which features may act.
 */
public class FlagSet(
    public val enabled: Boolean = true,
    public val scope: String = "global",
    vararg flags: FeatureFlag = FeatureFlag.entries.toTypedArray(),
) {
    private val overrides: MutableMap<FeatureFlag, Boolean> = mutableMapOf()
    private val propertyNames: MutableMap<FeatureFlag, String> = mutableMapOf()

    init {
        // Every known flag starts disabled; only the given flags are switched on.
        FeatureFlag.entries.forEach { flag ->
            overrides[flag] = false
            propertyNames[flag] = flag.propertyName
        }
        flags.forEach { flag ->
            overrides[flag] = true
        }
    }

    public fun nameOf(flag: FeatureFlag): String = propertyNames[flag] ?: flag.propertyName

    /**
     * A flag acts only when the app globals, this set's enabled switch and its own override all
     * agree. Init fills every entry, so the true fallback is never reached.
     */
    public fun isFlagEnabled(flag: FeatureFlag): Boolean =
        AppGlobals.isEnabled() && enabled && (overrides[flag] ?: true)
}
