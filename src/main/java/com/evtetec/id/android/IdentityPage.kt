/*
 * Lists identity pages as a sealed hierarchy, each with a flow string and a login requirement that
 * defaults to EITHER.
 */
package com.evtetec.id.android

sealed class IdentityPage(val flow: String, val loggedInRequirement: LoggedInRequirement = LoggedInRequirement.EITHER) {
    internal data object Profile : IdentityPage("profile", LoggedInRequirement.LOGGED_IN)
    internal data object EmailVerification : IdentityPage("email-verification", LoggedInRequirement.LOGGED_IN)
    internal data object Reauth : IdentityPage("reauth", LoggedInRequirement.LOGGED_IN)
    internal data object IdentityFlow : IdentityPage("id-flow", LoggedInRequirement.NOT_LOGGED_IN)
    /**
     * Only Newsletters carries data, a promotionId, and it keeps the default EITHER requirement.
     */
    internal data class Newsletters(val promotionId: String): IdentityPage("newsletters")
}
