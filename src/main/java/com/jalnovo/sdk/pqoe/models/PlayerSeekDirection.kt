package com.jalnovo.sdk.pqoe.models

/** The direction of a seek, as the playback-quality events import it: the QoE type. */
typealias PlayerSeekDirection = com.jalnovo.sdk.media.qoe.PlayerSeekDirection
