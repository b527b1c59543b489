/*
 * Request priority categories; each constant is read and written as the lowercase name in its
 * @Json annotation.
 */
package com.jalnovo.sdk.edge.request.data

import com.squareup.moshi.Json

enum class RequestStrategyType {
    @Json(name = "critical")
    CRITICAL,

    @Json(name = "standard")
    STANDARD,

    @Json(name = "low")
    LOW,

    @Json(name = "background")
    BACKGROUND,

    @Json(name = "custom")
    CUSTOM
}
