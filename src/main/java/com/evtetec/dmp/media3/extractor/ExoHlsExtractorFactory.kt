package com.evtetec.dmp.media3.extractor

import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory

/** The HLS source's extractor factory: media3's default one. */
typealias ExoHlsExtractorFactory = DefaultHlsExtractorFactory
