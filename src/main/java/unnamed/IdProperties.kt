package unnamed

/** One of a user's guest ids: the id, its type (a SWID, ...) and whether it is the primary one. */
data class GuestIdProperties(val id: String?, val type: String?, val isPrimary: Boolean)

/** One of a user's subscription ids, by type. */
data class SubscriptionIdProperties(val type: String, val value: String)

/** One of a user's DSS ids, by type. */
data class DssIdProperties(val type: String, val value: String)
