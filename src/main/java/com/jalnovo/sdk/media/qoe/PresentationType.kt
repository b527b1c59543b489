/*
 * Lists seven presentation kinds; @Keep stops shrinking from removing or renaming them.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class PresentationType {
    ad, bumper, main, dubcard, promo, slug, unknown
}
