/*
 * Connection types; the three cellular constants carry JsonName names that differ from their
 * Kotlin names.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

import unnamed.JsonName

@Keep
enum class NetworkType {
    @JsonName(name = "3g")
    cellular3g,
    @JsonName(name = "4g")
    cellular4g,
    @JsonName(name = "5g")
    cellular5g,
    ethernet,
    unknown,
    wifi;
}
