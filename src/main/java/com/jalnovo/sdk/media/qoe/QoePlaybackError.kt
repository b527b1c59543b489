package com.jalnovo.sdk.media.qoe

/** The QoE events' error names: the QoE models' (QOEEventFactory and the analytics listener name it here). */
typealias QoePlaybackError = com.jalnovo.sdk.pqoe.models.QoePlaybackError
