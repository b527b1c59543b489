/*
 * Enumerates ad insertion modes, including none; @Keep retains the constants.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class AdInsertionType {
    none,
    sgai,
    ssai,
    pause
}
