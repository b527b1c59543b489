package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The user's state that the settings screen's module (`SessionModule2`), the sign-in client's
 * config (`ApplicationProviders`) and the feature configuration (`FeatureConfigFactory`) are given.
 */
interface UserState {
    /** The environment the user chose. */
    val regionSingle: Single<Region2>

    /** The environment whose value is [value] (the settings' environment options). */
    fun profileFor(value: String): Region2 = Region2.values().first { it.value == value }

    /** Makes [region] the chosen environment; a state that keeps no choice answers an error. */
    fun switchTo(region: Region2): Completable =
        Completable.error(UnsupportedOperationException("this user state keeps no chosen environment"))

    /** Stores the user's switch of id [id] (the settings' "411111", "411112"), as [switchTo]. */
    fun setFlag(id: String, value: Boolean): Completable =
        Completable.error(UnsupportedOperationException("this user state keeps no switch $id"))
}
