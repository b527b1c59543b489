package com.jalnovo.sdk.media.qoe

/** The startup stages of the QoE events: the QoE models' (QOEEventFactory and QOEEventUpdater name them here). */
typealias StartupActivity = com.jalnovo.sdk.pqoe.models.StartupActivity
