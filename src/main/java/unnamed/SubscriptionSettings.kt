package unnamed

import io.reactivex.Completable

/**
 * The store of the subscription setting (id "511111"; the processor named it `SubscriptionRepository`, which is the followed-content repository of another version) that the settings processor
 * (`SessionActionProcessor.handleAccountAction`) writes when its switch changes. Written from that call.
 */
interface SubscriptionSettings {
    fun update(enabled: Boolean): Completable
}
