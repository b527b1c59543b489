package unnamed

import io.reactivex.Completable

/**
 * The store of the setting of id "911111" that the settings processor
 * (`SessionActionProcessor.handleAccountAction`) writes when its switch changes. Written from that call.
 */
interface ActivityHost {
    fun update(enabled: Boolean): Completable
}
