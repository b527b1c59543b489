/*
 * A load event for a downloaded fragment, tagged with type 5 by default.
 */
package com.jalvivik.nve.player

class FragmentInfoEvent(downloadInfo: DownloadInfo, type: Int = 5) :
    LoadInformationEvent(downloadInfo, type)
