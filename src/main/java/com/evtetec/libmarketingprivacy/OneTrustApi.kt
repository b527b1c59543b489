/*
 * Declares a Retrofit call that fetches consent preferences for one identity, together with the
 * data classes its JSON response is read into.
 */
package com.evtetec.libmarketingprivacy

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import unnamed.JsonClass

interface OneTrustApi {

    /**
     * preferences defaults to an empty list, which is used when the response has no preferences
     * key.
     */
    @JsonClass(generateAdapter = true)
    data class OneTrustSubjectsPreferences(
        val preferences: List<OneTrustSubjectsConsent> = emptyList()
    ) {

        @JsonClass(generateAdapter = true)
        data class OneTrustSubjectsConsent(
            val id: String,
            val status: String
        )
    }

    /**
     * The absolute address overrides the Retrofit base URL, and the three arguments go out as
     * request headers.
     */
    @GET("https://consent-api.lansano.com/v1/preferences")
    fun dataSubjectsPreferences(
        @Header("tenantId") tenantId: String,
        @Header("identifier") identityId: String,
        @Header("Authorization") jwtToken: String,
    ): Single<OneTrustSubjectsPreferences>

}
