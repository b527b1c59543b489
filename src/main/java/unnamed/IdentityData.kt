package unnamed

/**
 * Who the analytics user is, as an mParticle identity request names them (see
 * MParticleAnalyticsAdapter.identityRequestBuilder).
 */
sealed class IdentityData

/** A user known only by an identity of the "Other" type (the device's anonymous id). */
data class OtherIdentity(val identity: String) : IdentityData()

/** A signed-in user: the account's customer id and e-mail. */
data class CustomerIdentity(val customerId: String, val email: String?) : IdentityData()
