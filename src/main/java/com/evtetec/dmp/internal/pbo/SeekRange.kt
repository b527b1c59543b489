/*
 * Declares three seek range constants, annotated @Keep so code shrinkers retain them.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

@Keep
public enum class SeekRange {
  NO_SEEK, STARTOVER, JOIN_POINT
}
