package com.evtetec.dmp.sequential

import android.os.Looper
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.metadata.MetadataOutput

/** Builds an extra metadata renderer for a player, or none (the service configuration's provider). */
typealias MetadataRenderer = (output: MetadataOutput, outputLooper: Looper) -> Renderer?
