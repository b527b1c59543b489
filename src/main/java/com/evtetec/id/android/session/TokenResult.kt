/*
 * Result of refreshToken: a nullable token and error, plus an optional HTTP status code.
 */
package com.evtetec.id.android.session

import androidx.annotation.Keep
import com.evtetec.id.android.core.token.Token
import com.evtetec.id.android.error.InternalSDKError

/**
 * Unlike the other result classes, error has no default, so every caller must pass it.
 */
@Keep
data class TokenResult(val token: Token?, val error: InternalSDKError?, val errorHttpCode: Int? = null)
