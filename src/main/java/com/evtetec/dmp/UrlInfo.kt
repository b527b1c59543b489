/*
 * Pairs a URL with optional tracking sections; each section property is an empty map when tracking
 * is null or lacks that key.
 */
package com.evtetec.dmp

data class UrlInfo(
    val url: String,
    val tracking: Map<String, Map<String, String>>?
) {
    val conviva: Map<String, String> = tracking?.get("conviva") ?: emptyMap()
    val qos: Map<String, String> = tracking?.get("qos") ?: emptyMap()
    val telemetry: Map<String, String> = tracking?.get("telemetry") ?: emptyMap()
    val adEngine: Map<String, String> = tracking?.get("adEngine") ?: emptyMap()
}
