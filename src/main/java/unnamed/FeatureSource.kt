package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The app's feature settings. Written from the callers built so far: the id a tester set to
 * override the layout's content with (empty when none), which the layout repository sends along,
 * and whether a tester asked for the content API's preview (`NetworkModule.applyPreview`); and the
 * testers' writes from the settings screen (`SessionActionProcessor`), keyed by the settings' ids (the
 * flags' ids are `FeatureFlagLoader`'s: "14111110" the unified MVI for video playback, ...).
 */
interface FeatureSource {
    fun overrideId(): Single<String>

    fun isPreviewEnabled(): Single<Boolean>

    /** Stores the switch of id [id]; a source that keeps no overrides (the build's) answers an error. */
    fun setFlag(id: String, value: Boolean): Completable = noOverrides(id)

    /** Stores the chosen or typed value of the setting of id [id], as [setFlag]. */
    fun setValue(id: String, value: String): Completable = noOverrides(id)

    // The development features' switches (`FeatureFlagLoader`): a source that keeps no overrides (the build's) has each off.
    fun isNativeElectionWidgetsEnabled(): Single<Boolean> = Single.just(false)
    fun isTypeRampAndColorUpdatesEnabled(): Single<Boolean> = Single.just(false)
    fun isHomeAlertDialogEnabled(): Single<Boolean> = Single.just(false)
    fun isHomeAlertLocationDialogEnabled(): Single<Boolean> = Single.just(false)
    fun isHomeScreenUnificationEnabled(): Single<Boolean> = Single.just(false)
    fun isWatchScreenUnificationEnabled(): Single<Boolean> = Single.just(false)
    fun isSearchScreenUnificationEnabled(): Single<Boolean> = Single.just(false)
    fun isAdaptiveHomeScreenUnificationEnabled(): Single<Boolean> = Single.just(false)
    fun isVideoPlaylistEnabled(): Single<Boolean> = Single.just(false)
    fun isUnifiedMviForVideoPlaybackEnabled(): Single<Boolean> = Single.just(false)
    fun isDmpExoPlayerEnabled(): Single<Boolean> = Single.just(false)
    fun isPlayerDebugOverlayEnabled(): Single<Boolean> = Single.just(false)
    fun isOnboardingEnabled(): Single<Boolean> = Single.just(false)
    fun isVertsEnabled(): Single<Boolean> = Single.just(false)
    fun isVerticalVideosFeedbackButtonEnabled(): Single<Boolean> = Single.just(false)

    private fun noOverrides(id: String): Completable =
        Completable.error(UnsupportedOperationException("this feature source keeps no override of $id"))
}
