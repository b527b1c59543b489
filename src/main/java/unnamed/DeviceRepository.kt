package unnamed

import io.reactivex.Completable

/**
 * The store of the device setting (id "142") that the settings processor
 * (`SessionActionProcessor.handleAccountAction`) writes when its switch changes. Written from that call.
 */
interface DeviceRepository {
    fun update(enabled: Boolean): Completable
}
