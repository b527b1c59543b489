/*
 * Holds a tab's display settings together with a factory that builds its content, either as an
 * Android Fragment or as Compose content. Callers must use the accessor that matches the factory
 * kind: fragmentFunction for fragment factories, renderFeature for composable ones. The other
 * accessor throws.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

public data class Tab @JvmOverloads constructor(
    public val name: String,
    public val icon: TabIcon,
    public val featureFactory: FeatureFactory,
    public val badge: Badge2? = null,
    public val theme: ThemeMode = ThemeMode.FOLLOW_SYSTEM_SETTINGS,
    public val contentType: TabContentType = TabContentType.Fragment,
    public val orientation: Orientation2 = Orientation2.Auto,
) {
    /**
     * Sealed, so the `when` checks below test for one subtype and treat everything else as the
     * wrong kind.
     */
    public sealed interface FeatureFactory {
        public fun interface FragmentFactory : FeatureFactory {
            public operator fun invoke(): Fragment
        }

        public fun interface ComposableFactory : FeatureFactory {
            @Composable
            public fun render()
        }
    }

    /**
     * Wraps the lambda in a FragmentFactory. Theme, contentType and orientation keep their
     * defaults.
     */
    public constructor(
        name: String,
        icon: TabIcon,
        fragmentFunction: () -> Fragment,
        badge: Badge2? = null,
    ) : this(name, icon, FeatureFactory.FragmentFactory { fragmentFunction() }, badge)

    // Only valid when the feature is created by a FragmentFactory.
    public val fragmentFunction: (() -> Fragment)?
        get() {
            // Returns a reference to invoke, so each call of the result asks the factory for a new
            // Fragment.
            return when (val f = featureFactory) {
                is FeatureFactory.FragmentFactory -> f::invoke
                else -> {
                    // require(false) throws IllegalArgumentException, so the null below is never
                    // returned.
                    require(false)
                    null
                }
            }
        }

    // Only valid when the feature is created by a ComposableFactory.
    @Composable
    public fun renderFeature() {
        return when (val f = featureFactory) {
            is FeatureFactory.ComposableFactory -> f.render()
            else -> {
                // Throws IllegalArgumentException for a FragmentFactory.
                require(false)
            }
        }
    }
}
