/*
 * Lists the kinds of action an insertion point action can carry.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.jalnovo.sdk.moshi.EnumFallback

@Keep
enum class InsertionPointActionType {
    SKIP,
    @EnumFallback
    UNKNOWN
}
