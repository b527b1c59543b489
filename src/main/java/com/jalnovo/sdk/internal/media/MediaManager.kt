package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.Presentation

/**
 * Checks only the first path, case-sensitively; throws if paths is empty.
 */
fun Presentation.isLocalFile() = this.paths.first().startsWith("file://")
