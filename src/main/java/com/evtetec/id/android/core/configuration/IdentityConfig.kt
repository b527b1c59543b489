package com.evtetec.id.android.core.configuration

import androidx.annotation.Keep

/**
 * The client's settings for the SDK. [legacyMappedClientId] is the id the orchestration service
 * knows the client by; it is the client id unless the client was renamed.
 */
@Keep
data class IdentityConfig @JvmOverloads constructor(
    val clientId: String,
    val environment: Environment,
    val language: String = "en-US",
    val legacyMappedClientId: String = clientId,
) {
    init {
        if (!LANGUAGE_TAG.matches(language)) {
            throw InvalidLanguageFormat("Language must be a language tag such as en-US, got \"$language\"")
        }
    }

    private companion object {
        val LANGUAGE_TAG = Regex("[A-Za-z]{2,3}(-[A-Za-z0-9]{2,8})*")
    }
}
