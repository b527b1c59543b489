/*
 * Optional bitrate cap and resolution bounds, each null by default.
 */
package com.evtetec.dmp

data class BandwidthLimit(val bitrateCap: Long? = null,
                          val maxResolution: PixelDimensions? = null,
                          val minResolution: PixelDimensions? = null)
