package unnamed

/**
 * Base of the couriers: holds the handler chain that the events a courier carries go to.
 */
abstract class BaseCourier(protected val handler: PlayerEventHandler)
