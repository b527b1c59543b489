package com.evtetec.dmp.media3

import androidx.media3.common.Format
import androidx.media3.common.util.CodecSpecificDataUtil
import androidx.media3.common.util.UnstableApi

/**
 * The codec profile and level media3 reads from the format's codecs string, as "profile/level"
 * (the constants' values), or null when the codecs string names none.
 */
@UnstableApi
internal fun Format.getCodecProfileAndLevelString(): String? =
    CodecSpecificDataUtil.getCodecProfileAndLevel(this)?.let { "${it.first}/${it.second}" }
