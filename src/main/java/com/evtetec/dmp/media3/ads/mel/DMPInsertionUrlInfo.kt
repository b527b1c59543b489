package com.evtetec.dmp.media3.ads.mel

import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo

/** The playback document's insertion URL as the ad engine takes it. */
data class DMPInsertionUrlInfo(
    override val base: String?,
    override val queryParams: String?,
) : InsertionUrlInfo
