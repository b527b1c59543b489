package com.evtetec.id.android.network

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The orchestration endpoint that trades an earlier SDK version's refresh token for a new token.
 */
internal interface MigrationService {

    @POST("{clientId}/token/migrate/swid/{swid}")
    @Headers("Content-Type: application/json")
    suspend fun migrateToken(
        @Header("Authorization") bearerToken: String,
        @Path("clientId") clientId: String,
        @Path("swid") swid: String,
        @Body body: MigrateTokenRequestBody
    ): NetworkResponse<OrchestrationResponse<MigrateTokenResponse>, NetworkErrorResponse>
}
