package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The [FeatureGate] ComponentDependencies takes when none is given: the settings kept in memory,
 * offline mode off and accounts enabled until set.
 */
class DefaultLocalStore : FeatureGate {
    val offlineMode = AtomicBoolean(false)
    val accountEnabled = AtomicBoolean(true)

    override fun setOfflineMode(enabled: Boolean): Completable = Completable.fromAction { offlineMode.set(enabled) }

    override fun isAccountEnabled(): Single<Boolean> = Single.fromCallable { accountEnabled.get() }
}
