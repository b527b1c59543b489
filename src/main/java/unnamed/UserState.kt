package unnamed

import io.reactivex.Single

/**
 * The user's state that the settings screen's module (`SessionModule2`), the sign-in client's
 * config (`ApplicationProviders`) and the feature configuration (`FeatureConfigFactory`) are given.
 */
interface UserState {
    /** The environment the user chose. */
    val regionSingle: Single<Region2>
}
