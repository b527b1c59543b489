package unnamed

import io.reactivex.Completable

/**
 * The store of the account setting (id "811111") that the settings processor
 * (`SessionActionProcessor.handleAccountAction`) writes when its switch changes. Written from that call.
 */
interface AccountRepository {
    fun update(enabled: Boolean): Completable
}
