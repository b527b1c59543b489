package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
/**
 * Enumerates the possible presentation types of the current media asset, e.g.
 * ad, main program, promo, etc.
 */
enum class PresentationType {
  ad,
  bumper,
  dubcard,
  main,
  promo,
  slug,
  unknown
}
