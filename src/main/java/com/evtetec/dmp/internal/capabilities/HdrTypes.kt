/*
 * Lists the display HDR kinds that the video format check tracks.
 */
package com.evtetec.dmp.internal.capabilities

internal enum class HdrTypes { HDR10, HDR10_PLUS, DOLBY_VISION }
