/*
 * Four insertion strategies an asset may declare for its ads.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class AssetInsertionStrategy {
    NONE, SSAI, SGAI, ADPARTNER
}
