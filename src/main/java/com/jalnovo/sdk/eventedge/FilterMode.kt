/*
 * Filter modes serialized to JSON as the URN strings in their annotations.
 */
package com.jalnovo.sdk.eventedge

import com.squareup.moshi.Json

enum class FilterMode{
    @Json(name="urn:dss:transport:edge:event:filter:subscribe")
    subscribe,
    @Json(name="urn:dss:transport:edge:event:filter:unsubscribe")
    unsubscribe
}
