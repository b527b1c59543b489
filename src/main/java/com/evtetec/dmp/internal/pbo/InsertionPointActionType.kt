package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.evtetec.dmp.internal.pbo.adapters.EnumFallback

/**
 * This class enums action types that DMP can handle.
 */
@Keep
public enum class InsertionPointActionType {
    /**
     * SKIP is the default when an action's JSON has no type.
     */
    SKIP,
    @EnumFallback
    UNKNOWN,
}
