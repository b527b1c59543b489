package com.jalnovo.sdk.internal.configuration

import unnamed.xfd

/**
 * An absent licenseEndpoints in JSON yields an empty map.
 */
@xfd(generateAdapter = true)
data class DrmClientExtras(
    val licenseEndpoints: Map<String, Map<String, String>> = emptyMap()
) : ClientExtras
