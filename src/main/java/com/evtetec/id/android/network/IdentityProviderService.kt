/*
 * Retrofit turns each suspend method into a form-encoded POST to "token" or "revoke" relative to
 * the service's base URL. Headers whose value is null are left out of the request. Results come
 * back as NetworkResponse, with NetworkErrorResponse for error bodies. revokeRefreshToken fixes
 * the token type hint to "refresh_token".
 */
package com.evtetec.id.android.network

import com.evtetec.id.android.core.token.TokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The identity provider's OAuth endpoints.
 */
internal interface IdentityProviderService {

    /**
     * The tracing headers default to null, so callers can pass named form fields only. The grant
     * type comes from the caller rather than being fixed here.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun refreshToken(
        @Header("correlation-id") transactionId: String? = null,
        @Header("conversation-id") conversationId: String? = null,
        @Header("attribution-tags") headerAttributionTags: String? = null,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): NetworkResponse<TokenResponse, NetworkErrorResponse>

    /**
     * The success type is Unit, so a caller learns only whether revocation succeeded or what error
     * body came back.
     */
    @FormUrlEncoded
    @POST("revoke")
    suspend fun revokeToken(
        @Header("correlation-id") transactionId: String? = null,
        @Header("conversation-id") conversationId: String? = null,
        @Header("oneid-reporting") reportingBase64: String? = null,
        @Field("client_id") clientId: String,
        @Field("token") token: String,
        @Field("token_type_hint") tokenTypeHint: String
    ): NetworkResponse<Unit, NetworkErrorResponse>
}

/**
 * Revokes a refresh token, so it can't be used after logout.
 */
internal suspend fun revokeRefreshToken(
    service: IdentityProviderService,
    transactionId: String?,
    conversationId: String?,
    reportingBase64: String?,
    clientId: String,
    refreshToken: String
): NetworkResponse<Unit, NetworkErrorResponse> =
    service.revokeToken(transactionId, conversationId, reportingBase64, clientId, refreshToken, "refresh_token")
