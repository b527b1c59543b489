package com.jalnovo.sdk.edge.request

/**
 * Matches a `{token}` of a URL or header template that no value has replaced.
 */
val templateRegex: Regex = Regex("\\{[^{}]+\\}")
