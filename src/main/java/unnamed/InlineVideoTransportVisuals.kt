/*
 * Bundles a button style, an icon tint color and two tag strings, with two factories that derive
 * the style and tint from an ExperimentConfig.
 */
package unnamed

internal data class InlineVideoTransportVisuals(
    val transportIconButtonStyle: ViewStyleConfiguration,
    val iconTint: ShimmerValue,
    val transportIconDebugTagPrefix: String,
    val loadingShutterThumbnailTestTag: String,
) {

    companion object {
        /**
         * Both factories build the same style, tint and thumbnail tag from the config and differ
         * only in the debug tag prefix, so a change to a shared field must be made in both.
         */
        fun createStackedAdaptive(config: ExperimentConfig) =
            InlineVideoTransportVisuals(
                transportIconButtonStyle = InlineVideoControls.seekBarColors(config),
                iconTint = ShimmerValue.ColorValue(config.colors().iconTint()),
                transportIconDebugTagPrefix = "StackedAdaptiveInlineTransportIcon",
                loadingShutterThumbnailTestTag = "immersiveCardThumbnail",
            )

        fun createVertical(config: ExperimentConfig) =
            InlineVideoTransportVisuals(
                transportIconButtonStyle = InlineVideoControls.seekBarColors(config),
                iconTint = ShimmerValue.ColorValue(config.colors().iconTint()),
                transportIconDebugTagPrefix = "VerticalVideoTransportIcon",
                loadingShutterThumbnailTestTag = "immersiveCardThumbnail",
            )
    }
}
