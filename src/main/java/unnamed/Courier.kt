/*
 * Sealed base for couriers that send entity events and close.
 */
package unnamed

sealed class Courier(callback: PlayerEventHandler) : BaseCourier(callback) {
    abstract fun send(event: EntityEvent)

    abstract fun close()
}
