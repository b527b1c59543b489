/*
 * The two ad insertion modes; Insertion uses SSAI when none is given.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep

@Keep
enum class InsertionMode {
  SGAI,
  SSAI
}
