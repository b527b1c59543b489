/*
 * Fixed set of thumbnail resolution values: three levels plus NONE and ALL.
 */
package com.jalnovo.sdk

import androidx.annotation.Keep

@Keep
enum class ThumbnailResolution {
    LOW, MED, HIGH, NONE, ALL
}
