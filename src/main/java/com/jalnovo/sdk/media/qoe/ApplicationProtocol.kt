/*
 * Two transport protocols, http and https, kept intact through code shrinking.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class ApplicationProtocol{
    http,
    https
}
