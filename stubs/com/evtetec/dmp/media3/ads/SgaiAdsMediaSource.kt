// Stand-in for the server-guided ads' media source type (no file of the tree declares it; the
// session checks its media source against it to build the ad helper). The player's media source
// factory makes none, so no session builds the ad helper.
package com.evtetec.dmp.media3.ads

import androidx.media3.exoplayer.source.MediaSource

internal interface SgaiAdsMediaSource : MediaSource
