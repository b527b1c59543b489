/*
 * Lists the three placement values an insertion point can take.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep

@Keep
enum class InsertionPointPlacement {
    BUMPER_PREROLL,
    PREROLL,
    MIDROLL
}
