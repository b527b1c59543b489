package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

@Keep
internal enum class InsertionPointPlacement {
    BUMPER_PREROLL,
    PREROLL,
    MIDROLL,
}
