package com.evtetec.dmp.media3.ads

/**
 * The session's name for the ads media source that DmpMediaSourceFactory wraps an item with when it
 * has an ads configuration (media3's AdsMediaSource, as ExoAdsMediaSource).
 */
typealias SgaiAdsMediaSource = ExoAdsMediaSource
