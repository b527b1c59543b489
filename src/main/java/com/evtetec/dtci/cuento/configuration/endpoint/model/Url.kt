package com.evtetec.dtci.cuento.configuration.endpoint.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
/**
 * Represents the low level url representation in url patterns.
 *
 * @property scheme Describes the scheme of this url pattern.
 * @property host Describes the host of this url pattern.
 * @property path Describes the path of this url pattern.
 */
data class Url(val scheme: String, val host: String, val path: String) {

    /**
     * Builds a url by applying [pathParams] to this url pattern.
     *
     * @param pathParams The parameters to apply to this url pattern.
     *
     * @return The built url.
     */
    fun buildUrl(pathParams: Map<String, Any>): String =
        "${scheme}://$host$path".let { url ->
            pathParams.entries.sortedByDescending { it.key.length }.fold(url) { acc, (k, v) -> acc.replace(":$k", "$v") }
        }
}
