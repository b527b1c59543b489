package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep

@Keep
internal enum class InsertionMode {
  SGAI,
  SSAI
}
