/*
 * Declares three seek location constants: start, end and seekLocation.
 */
package com.evtetec.dmp.internal.pbo

enum class SeekLocation {
  start,
  end,
  seekLocation
}
