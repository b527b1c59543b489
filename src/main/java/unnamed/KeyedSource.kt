/*
 * Pairs a key with an Item. id() defaults to the key's hashCode as a Long, or 0 for a null key,
 * and observe() passes the key to the source.
 */
package unnamed

import io.reactivex.Observable

open class KeyedSource(
    val key: Any?,
    val source: Item<*, *>,
    val keyFactory: () -> Long = { value(key) }
) {

    companion object {
        fun value(obj: Any?) =
            obj?.hashCode()?.toLong() ?: 0L
    }

    fun id(): Long = keyFactory()

    fun observe(params: SourceParams): Observable<*> = source.observe(params, key)
}
