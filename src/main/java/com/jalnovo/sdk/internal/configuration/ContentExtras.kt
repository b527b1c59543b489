package com.jalnovo.sdk.internal.configuration

/**
 * The content service's settings: the default query id of each query name.
 */
data class ContentExtras(
    val queryIdDefaults: Map<String, String> = emptyMap()
) : ServiceExtras
