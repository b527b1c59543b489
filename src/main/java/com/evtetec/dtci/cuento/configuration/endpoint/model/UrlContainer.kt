package com.evtetec.dtci.cuento.configuration.endpoint.model

import unnamed.JsonClass
import unnamed.JsonName

/**
 * The JSON key "components" fills actual, and buildUrl delegates, so Url's substitution rules
 * apply unchanged.
 */
@JsonClass(generateAdapter = true)
/**
 * Wraps a provided Url.
 *
 * @property actual The provided url.
 */
data class UrlContainer(@JsonName(name = "components") val actual: Url) {
    /**
     * Builds a url by applying [pathParams] to the [actual] url.
     *
     * @param pathParams The parameters to apply to the [actual] url.
     *
     * @return The built url.
     */
    fun buildUrl(pathParams: Map<String, Any>): String =
        actual.buildUrl(pathParams)
}
