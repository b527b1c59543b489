package com.evtetec.dmp.sgai.amp.data

/**
 * [InterstitialType]: identifies the type of interstitial
 */
enum class InterstitialType {
    Preroll,
    Postroll,
    Midroll
}
