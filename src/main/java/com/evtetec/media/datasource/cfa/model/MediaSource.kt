package com.evtetec.media.datasource.cfa.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class MediaSource(
    val url: String? = null,
    val resource: String? = null,
    val type: String? = null,
    val authenticationTypes: List<String> = emptyList()
) {
    // Valid when a url or resource is present and the type is known
    val isValid: Boolean by lazy {
        // Example: url empty, resource null and type set gives false; being lazy, it is computed
        // once per instance.
        !(url.isNullOrEmpty() && resource.isNullOrEmpty()) && type != null
    }
}
