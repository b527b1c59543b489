package unnamed

import android.os.Bundle

/**
 * Reads a component feed screen's [ScreenArguments] from its fragment's bundle, under the keys
 * `SectionFragmentFactoryKt` writes. The section itself is not in the bundle (a `Section` is not
 * parcelable): only its id is.
 */
object ArgumentsFactory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScreenArguments = ScreenArguments(
        sectionId = requireNotNull(bundle.getString("ARGUMENT_LAYOUT_SECTION_ID")) { "no section id in the screen's arguments" },
        focusedComponentId = bundle.getString("ARGUMENT_FOCUSED_COMPONENT_ID"),
        contentConfiguration = @Suppress("DEPRECATION") bundle.getParcelable("ARGUMENT_PRISM_CONTENT_CONFIGURATION"),
    )

    /** [fromBundle] under the name the module providers call. */
    @JvmStatic
    fun create(bundle: Bundle): ScreenArguments = fromBundle(bundle)
}
