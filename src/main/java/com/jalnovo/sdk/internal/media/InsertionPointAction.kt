/*
 * Holds one insertion point action, whose type is SKIP when none is given.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class InsertionPointAction(
    val type: InsertionPointActionType = InsertionPointActionType.SKIP
)
