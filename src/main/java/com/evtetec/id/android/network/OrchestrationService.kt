/*
 * Declares the Retrofit calls to the orchestration service, each as a suspend function that
 * returns a NetworkResponse holding either the decoded body or a typed error. Every call takes
 * optional correlation-id, conversation-id and oneid-reporting headers, which Retrofit leaves out
 * when they are null, plus a clientId path segment. Device, site configuration and consent token
 * calls decode failures as NetworkError, while guest and marketing calls use NetworkErrorResponse.
 * Most successful bodies arrive wrapped in OrchestrationResponse, so callers read either data or
 * errors from that wrapper.
 */
package com.evtetec.id.android.network

import com.evtetec.id.android.core.consenttoken.ConsentTokenResponse
import com.evtetec.id.android.core.deviceregistration.Fingerprint
import com.evtetec.id.android.core.deviceregistration.RegisterIdentityDeviceResponse
import com.evtetec.id.android.core.guest.GuestWrapper
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.JsonElement

@Suppress("LargeClass")
interface OrchestrationService {

    /**
     * Posts the device fingerprint as the JSON body for a known swid, with the static Content-Type
     * header added alongside the per-call headers.
     */
    @POST(REGISTER_DEVICE_PATH_SWID)
    @Headers(CONTENT_TYPE_HEADER)
    suspend fun registerDevice(
        @Header("correlation-id") transactionId: String? = null,
        @Header("conversation-id") conversationId: String? = null,
        @Header("oneid-reporting") reportingBase64: String? = null,
        @Path(CLIENT_ID) clientId: String,
        @Path(SWID) swid: String,
        @Body fingerprint: Fingerprint
    ): NetworkResponse<OrchestrationResponse<RegisterIdentityDeviceResponse>, NetworkError>

    /**
     * Same request as registerDevice for when there is no swid, so the path carries only clientId.
     */
    @POST(REGISTER_DEVICE_PATH)
    @Headers(CONTENT_TYPE_HEADER)
    suspend fun registerDeviceNoSwid(
        @Header("correlation-id") transactionId: String? = null,
        @Header("conversation-id") conversationId: String? = null,
        @Header("oneid-reporting") reportingBase64: String? = null,
        @Path(CLIENT_ID) clientId: String,
        @Body fingerprint: Fingerprint
    ): NetworkResponse<OrchestrationResponse<RegisterIdentityDeviceResponse>, NetworkError>

    /**
     * langPref is sent as a query parameter, and the configuration stays a raw JsonElement for the
     * caller to interpret.
     */
    @GET(SITE_CONFIG_PATH)
    suspend fun getSiteConfig(
        @Header("correlation-id") transactionId: String? = null,
        @Header("conversation-id") conversationId: String? = null,
        @Header("oneid-reporting") reportingBase64: String? = null,
        @Path(CLIENT_ID) clientId: String,
        @Query(LANG_PREF) langPref: String
    ): NetworkResponse<OrchestrationResponse<JsonElement>, NetworkError>

    @GET(CONSENT_TOKEN_PATH)
    suspend fun getConsentToken(
        @Header("correlation-id") transactionId: String? = null,
        @Header("conversation-id") conversationId: String? = null,
        @Header("oneid-reporting") reportingBase64: String? = null,
        @Path(CLIENT_ID) clientId: String,
        @Path(SWID) swid: String
    ): NetworkResponse<OrchestrationResponse<ConsentTokenResponse>, NetworkError>

    /**
     * This GET and the POST below share GUEST_PATH, so only the HTTP method separates reading the
     * guest from updating it.
     */
    @GET(GUEST_PATH)
    suspend fun refreshGuest(
        @Header("correlation-id") transactionId: String? = null,
        @Header("conversation-id") conversationId: String? = null,
        @Header("oneid-reporting") reportingBase64: String? = null,
        @Path(CLIENT_ID) clientId: String,
        @Path(SWID) swid: String
    ): NetworkResponse<OrchestrationResponse<GuestWrapper>, NetworkErrorResponse>

    /**
     * Posts the UpdateGuestRequestBody, and a success is decoded into the same GuestWrapper shape
     * that refreshGuest returns.
     */
    @POST(GUEST_PATH)
    suspend fun updateGuest(
        @Header("correlation-id") transactionId: String? = null,
        @Header("conversation-id") conversationId: String? = null,
        @Header("oneid-reporting") reportingBase64: String? = null,
        @Path(CLIENT_ID) clientId: String,
        @Path(SWID) swid: String,
        @Body updateMarketing: UpdateGuestRequestBody
    ): NetworkResponse<OrchestrationResponse<GuestWrapper>, NetworkErrorResponse>

    /**
     * The path holds no swid because the person is named by the email in the body, and a success
     * has no body to decode (Unit).
     */
    @POST(MARKETING_PATH)
    suspend fun updateMarketing(
        @Header("correlation-id") transactionId: String? = null,
        @Header("conversation-id") conversationId: String? = null,
        @Header("oneid-reporting") reportingBase64: String? = null,
        @Path(CLIENT_ID) clientId: String,
        @Body updateMarketing: UpdateMarketingRequestBody
    ): NetworkResponse<Unit, NetworkErrorResponse>

    /**
     * Constants that hold the path string, path variables or query parameters used to construct methods in this interface.
     */
    private companion object {
        // The paths have no leading slash, so Retrofit resolves them relative to the base URL's
        // path rather than its host root.
        private const val REGISTER_DEVICE_PATH = "{clientId}/device"
        private const val REGISTER_DEVICE_PATH_SWID = "{clientId}/device/swid/{swid}"
        private const val SITE_CONFIG_PATH = "{clientId}/configuration/site"
        private const val CONSENT_TOKEN_PATH = "{clientId}/one-trust-token/swid/{swid}"
        private const val GUEST_PATH = "{clientId}/user/swid/{swid}"
        private const val MARKETING_PATH = "{clientId}/user/marketing-assertions"

        // @Headers needs the "Name: value" form, and only the two device registration calls use
        // it.
        private const val CONTENT_TYPE_HEADER = "Content-Type: application/json"

        // These names must match the braces in the path templates above, or Retrofit rejects the
        // method when it first parses it.
        private const val CLIENT_ID = "clientId"
        private const val SWID = "swid"
        private const val LANG_PREF = "langPref"
    }
}
