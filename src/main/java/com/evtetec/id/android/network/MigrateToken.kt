package com.evtetec.id.android.network

import androidx.annotation.Keep
import com.evtetec.id.android.core.token.Token
import com.evtetec.id.android.core.token.TokenResponse
import com.evtetec.id.android.error.InternalSDKError
import com.google.gson.annotations.SerializedName

@Keep
internal data class MigrateTokenRequestBody(
    @SerializedName("refresh_token") val refreshToken: String,
)

/**
 * The migration endpoint's data: the token issued for the earlier version's refresh token.
 */
@Keep
internal data class MigrateTokenResponse(
    val token: TokenResponse?,
)

internal data class MigrateTokenResult(
    val token: Token?,
    val error: InternalSDKError?,
    val errorHttpCode: Int? = null,
)
