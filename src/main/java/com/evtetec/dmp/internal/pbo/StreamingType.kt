/*
 * Names the two streaming kinds, VOD and LIVE, kept by @Keep.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

@Keep
enum class StreamingType {
    VOD, LIVE
}
