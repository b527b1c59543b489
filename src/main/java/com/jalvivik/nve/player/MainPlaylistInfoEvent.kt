/*
 * Load event for the main playlist, type 0, with a playhead position.
 */
package com.jalvivik.nve.player

class MainPlaylistInfoEvent(
    downloadInfo: DownloadInfo,
    val playheadPosition: Long = 0
) : LoadInformationEvent(downloadInfo, 0)
