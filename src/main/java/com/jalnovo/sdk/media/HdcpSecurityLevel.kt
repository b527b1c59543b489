/*
 * Lists HDCP security levels; @Keep stops shrinking tools from renaming the constants.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class HdcpSecurityLevel {
    unknown,
    none,
    basic,
    enhanced
}
