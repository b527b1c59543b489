package com.evtetec.dmp.rust

/**
 * Pairs a URL with optional tracking data held as nested string-keyed maps.
 */
data class MediaXUrlInfo(
    val url: String,
    val tracking: Map<String, Map<String, String>>?,
)
