/*
 * Holds an authorization token and its source, deriving from them whether access is TVE and
 * whether every Adobe Pass field is set.
 */
package com.evtetec.dmp

data class AuthorizationData(val resource: String?,
                             val source: AuthorizationDataTokenType,
                             val value: String?,
                             val mvpd: String? = null,
                             val accessToken: String? = null,
                             val deviceIdentifier: String? = null,
                             val deviceInfo: String? = null,
                             val adobeEcid: String? = null) {

    companion object {
        val DIRECT = AuthorizationData(null,AuthorizationDataTokenType.Direct, null)
    }

    /**
     * Fixed at construction; the None source also counts as TVE.
     */
    val isTve: Boolean = source != AuthorizationDataTokenType.Direct

    val hasAdobePassV2: Boolean
        get() {
            // False if any one of these five fields is null.
            return mvpd != null &&
                accessToken != null &&
                deviceIdentifier != null &&
                deviceInfo != null &&
                adobeEcid != null
        }
}
