package unnamed

import io.reactivex.Observable

/**
 * A source whose each item shuts the fastcast connection down (written from `FastcastConnection`).
 */
fun interface KillSwitch {
    fun events(): Observable<*>
}
