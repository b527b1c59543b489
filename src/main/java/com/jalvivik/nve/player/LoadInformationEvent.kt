/*
 * Base for load events: one download's measurements plus an integer type code.
 */
package com.jalvivik.nve.player

abstract class LoadInformationEvent(val downloadInfo: DownloadInfo, val type: Int)
