package com.jalvivik.androidmediaplugin.qoe.ads.data

/** The media a segment carries: the QoE models' type under the name the ad data's callers use. */
typealias MediaSegmentType = com.jalnovo.sdk.pqoe.models.MediaSegmentType
