package com.jalnovo.sdk.media.offline

import androidx.annotation.Keep

/**
 * The error a download ended with, as a stored download status keeps it (DownloadStatusEntry.error).
 * No file of the tree reads or builds one, so it declares no field.
 */
@Keep
class DownloadError
