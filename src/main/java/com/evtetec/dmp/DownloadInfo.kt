package com.evtetec.dmp

/**
 * Measures of one network download (manifest, segment or license).
 */
public data class DownloadInfo(
    val duration: Long = 0,
    val httpStatus: Int = 0,
    val latency: Long = 0,
    val url: String = "",
    val networkLibraryErrorCode: Int = 0,
    val sizeInBytes: Int = 0,
)
