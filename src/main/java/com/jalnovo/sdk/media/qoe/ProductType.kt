/*
 * Two product kinds, live and vod, each tagged with a @JsonName string.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import unnamed.JsonName

@Keep
enum  class ProductType {
    @JsonName(name = "Live")
    live,
    @JsonName(name = "VOD")
    vod;
}
