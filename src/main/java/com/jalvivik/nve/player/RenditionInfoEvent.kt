/*
 * A load information event that also carries the playhead position and the track's name, type and
 * language.
 */
package com.jalvivik.nve.player

class RenditionInfoEvent(downloadInfo: DownloadInfo, val playheadPosition: Long = 0, val trackName: String = "", val trackType: String = "", val language: String = "", type: Int = 2): LoadInformationEvent(downloadInfo, type) {

}
