package unnamed

import io.reactivex.Completable

/**
 * The store of the network setting (id "81111") that the settings processor
 * (`SessionActionProcessor.handleAccountAction`) writes when its switch changes. Written from that call.
 */
interface NetworkChecker {
    fun update(enabled: Boolean): Completable
}
