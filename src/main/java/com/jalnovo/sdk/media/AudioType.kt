/*
 * Audio formats whose JSON names differ from their lowercase constant names.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class AudioType {
    @Json(name = "ATMOS")
    atmos,

    @Json(name = "DTS_X")
    dtsx
}
