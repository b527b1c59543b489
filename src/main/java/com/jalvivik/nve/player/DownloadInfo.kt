/*
 * Carries the measurements of one download, each defaulting to zero or empty.
 */
package com.jalvivik.nve.player

class DownloadInfo(
    val duration: Long = 0,
    val httpStatus: Int = 0,
    val latency: Long = 0,
    val url: String = "",
    val networkLibraryErrorCode: Int = 0,
    val sizeInBytes: Int = 0
)
