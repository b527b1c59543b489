/*
 * Lists the single content type, mapped to the JSON string AD_SERVICE_CONTENT.
 */
package com.jalnovo.sdk.internal.media

import unnamed.JsonName

enum class RangeReplacementContentType {
    @JsonName(name = "AD_SERVICE_CONTENT") adServiceContent
}
