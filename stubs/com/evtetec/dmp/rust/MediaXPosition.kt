// Stands in for the native engine's JNI binding (its data records for positions); the vendor
// player's native library is not in the tree. Only the members the callers read.
package com.evtetec.dmp.rust

/** A position report of the native session: program date time of zero and the seekable end. */
data class MediaXPosition(
    val originPdt: Long,
    val seekableRangeEnd: Long,
)

/** Where the native session starts or seeks to. */
sealed class MediaXPositionType {
    data object MediaXStart : MediaXPositionType()
    data object MediaXLiveEdge : MediaXPositionType()
    data object MediaXBookmark : MediaXPositionType()
    data class MediaXPosition(val milliseconds: Long) : MediaXPositionType()
}
