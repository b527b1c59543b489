/*
 * Ten enum constants, which @Keep protects so that code shrinking cannot strip or rename them.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class StartupActivity {
  drmCertificateFetched,
  drmKeyFetched,
  fetched,
  initialized,
  masterFetched,
  preparing,
  ready,
  reattempt,
  requested,
  variantFetched,
}
