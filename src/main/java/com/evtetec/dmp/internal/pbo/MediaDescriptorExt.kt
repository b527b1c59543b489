package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.pqoe.models.AdInsertionType

/** The ad insertion the descriptor asks for (its point strategy), as [MediaPayload.toAdInsertionType] reads the payload's. */
public fun MediaDescriptor.toAdInsertionType(): AdInsertionType =
    when (assetInsertionStrategies.point) {
        AssetInsertionStrategy.SGAI -> AdInsertionType.sgai
        AssetInsertionStrategy.SSAI -> AdInsertionType.ssai
        AssetInsertionStrategy.NONE,
        AssetInsertionStrategy.ADPARTNER -> AdInsertionType.none
    }
