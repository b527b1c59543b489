/*
 * Defines three asset kinds: two ad variants and plain content.
 */
package com.evtetec.dmp.sgai.amp.data

enum class AssetType {
    LinearAd,
    InteractiveAd,
    Content
}
