/*
 * Tells apart the two kinds of content an insertion point can hold.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep

@Keep
enum class InsertionPointContentType {
    AUXILIARY_CONTENT,
    AD_SERVICE_CONTENT
}
