/*
 * Single-constant enum, annotated @Keep so that shrinking neither removes nor renames it.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class PeriodType {
  deprecated
}
