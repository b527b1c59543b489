package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.internal.telemetry.dust.Dust

/**
 * @suppress
 */
val Dust.Events.ACTIVE_SESSION
    get() =
        "urn:bamtech:dust:bamsdk:api:orchestration:activeSession"
