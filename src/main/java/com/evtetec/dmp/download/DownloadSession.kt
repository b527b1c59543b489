package com.evtetec.dmp.download

/**
 * A session that downloads one content item for offline playback, made by
 * [com.evtetec.dmp.PlaybackService.createDownloadSession].
 */
public interface DownloadSession
