package unnamed

import com.mparticle.MParticle.IdentityType
import com.mparticle.identity.IdentityApiRequest.Builder
import com.mparticle.identity.MParticleUser

/**
 * Transforms identity API requests for common use-cases.
 */
internal sealed class IdentityRequestModifier {

    /**
     * Modifies the current identity for the given [user], specifying the given [identityData].
     *
     * @param builder The builder to be modified by this handler.
     * @param user The user (if any) whose identity is being modified.
     * @param identityData The base identity data for this API call.
     * @return The builder to use for the request.
     */
    abstract fun applyTo(builder: Builder, user: MParticleUser?, identityData: IdentityData): Builder

    /**
     * Reapplies the user's existing Other identity when no customer id is set, but only
     * when a user is given.
     */
    object OtherIdentityModifier : IdentityRequestModifier() {

        override fun applyTo(builder: Builder, user: MParticleUser?, identityData: IdentityData): Builder {
            // Both values are read before the null check. With no user they are null, and the
            // builder is returned unchanged.
            val userIdentities = user?.userIdentities
            val defaultId = userIdentities?.get(IdentityType.Other)
            if (user != null) {
                when {
                    userIdentities != null && userIdentities.containsKey(IdentityType.CustomerId) -> {
                        // a customer id is present, so the Other identity is not reapplied
                    }
                    // Reached only when the user has no CustomerId identity. The user's existing
                    // Other value is set again on the builder.
                    defaultId != null -> {
                        return builder.userIdentity(IdentityType.Other, defaultId)
                    }
                    else -> {}
                }
            }
            return builder
        }
    }

}
