package unnamed

/**
 * The development settings' feature flags as `FeatureFlagLoader` zips them from the app's
 * [FeatureSource] (written from it): [FlagSetA] and the unification flags ([FlagSetB]), merged into
 * [FlagGroupOne], and [FlagGroupTwo].
 */
data class FlagSetA(
    val nativeElectionWidgets: Boolean,
    val typeRampAndColorUpdates: Boolean,
    val homeAlertDialog: Boolean,
    val homeAlertLocationDialog: Boolean,
)

data class FlagGroupOne(
    val homeAlertDialog: Boolean,
    val nativeElectionWidgets: Boolean,
    val typeRampAndColorUpdates: Boolean,
    val homeAlertLocationDialog: Boolean,
    val watchScreenUnification: Boolean,
    val adaptiveHomeScreenUnification: Boolean,
    val searchScreenUnification: Boolean,
    val homeScreenUnification: Boolean,
)

data class FlagGroupTwo(
    val videoPlaylist: Boolean,
    val unifiedMviForVideoPlayback: Boolean,
    val dmpExoPlayer: Boolean,
    val playerDebugOverlay: Boolean,
)
