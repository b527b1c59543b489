package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * InsertionPointAction Model
 *
 * @param [type] encapsulates all the possible action types that DMP can handle.
 */
@Keep
@JsonClass(generateAdapter = true)
public data class InsertionPointAction(val type: InsertionPointActionType =
        InsertionPointActionType.SKIP)
