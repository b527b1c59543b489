/*
 * Immutable record of one download's metrics, where every field defaults to zero or an empty url.
 */
package com.evtetec.dmp.rust

data class MediaXDownloadInfo(
    val duration: Long = 0,
    val httpStatus: Int = 0,
    val latency: Long = 0,
    val url: String = "",
    val networkLibraryErrorCode: Int = 0,
    val sizeInBytes: Int = 0
)
