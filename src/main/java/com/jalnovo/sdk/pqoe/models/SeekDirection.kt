/*
 * Names which way a seek moves relative to the live edge.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class SeekDirection{
    fromLiveEdge, toLiveEdge,
}
