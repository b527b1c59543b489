package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.media.SupportedCodec

/**
 * Expression-bodied when must stay exhaustive, so a new SDK codec without a branch here stops
 * compilation.
 */
internal fun SupportedCodec.toDmp() = when (this) {
  SupportedCodec.h264 -> PlaybackSession.SupportedCodec.h264
  SupportedCodec.h265 -> PlaybackSession.SupportedCodec.h265
  SupportedCodec.vp9 -> PlaybackSession.SupportedCodec.vp9
}

/**
 * valueOf throws IllegalArgumentException when no pbo constant has the same name.
 */
internal fun com.jalnovo.sdk.internal.media.InsertionPointVisualElementType.toPboVisualType() = InsertionPointVisualElementType.valueOf(this.name)
