package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/** The gallery's account and offline-mode settings (MediaRepository's featureGate). */
interface FeatureGate {
    /** Turns the offline mode on or off; completes once it is set. */
    fun setOfflineMode(enabled: Boolean): Completable

    fun isAccountEnabled(): Single<Boolean>
}
