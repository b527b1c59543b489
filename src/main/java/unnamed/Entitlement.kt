package unnamed

/**
 * An entitlement of the current user, known by its id (for DtciEntitlement, its code).
 */
abstract class Entitlement(val id: String)
