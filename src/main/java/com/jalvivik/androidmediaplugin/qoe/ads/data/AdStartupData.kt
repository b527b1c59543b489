package com.jalvivik.androidmediaplugin.qoe.ads.data

/** An ad's startup timing (start timestamp, request duration): the QoE models' class. */
typealias AdStartupData = com.jalnovo.sdk.pqoe.models.AdStartupData
