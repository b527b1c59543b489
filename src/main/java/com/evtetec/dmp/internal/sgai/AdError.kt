/*
 * Describes a failed ad by its group index, its position in that group, the exception and a Cause.
 * Prepare errors accept only an IOException, while playback errors accept any Exception.
 */
package com.evtetec.dmp.internal.sgai

import com.evtetec.dmp.internal.util.Cause
import java.io.IOException

/**
 * Sealed, so a when over AdError only needs to cover the two nested subclasses.
 */
sealed class AdError(
    val adGroupIndex: Int,
    val adIndexInAdGroup: Int,
    val exception: Exception,
    val cause: Cause,
) {
    /** Ad preparation error. */
    class AdPrepareError(adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException, cause: Cause) : AdError(
        adGroupIndex,
        adIndexInAdGroup,
        exception,
        cause,
    )

    /** Ad playback error. */
    class AdPlaybackError(adGroupIndex: Int, adIndexInAdGroup: Int, exception: Exception, cause: Cause) : AdError(
        adGroupIndex,
        adIndexInAdGroup,
        exception,
        cause,
    )
}
