/*
 * Maps each AssetInsertionStrategy to an AdInsertionType, with ADPARTNER reporting none like NONE;
 * the exhaustive when forces any new constant to be mapped.
 */
@file:JvmName("AssetInsertionStrategyKt")

package com.jalnovo.sdk.media

import com.jalnovo.sdk.media.qoe.AdInsertionType

fun AssetInsertionStrategy.toAdInsertionType(): AdInsertionType {
    return when(this) {
        AssetInsertionStrategy.NONE,
        AssetInsertionStrategy.ADPARTNER  -> AdInsertionType.none

        AssetInsertionStrategy.SGAI  -> AdInsertionType.sgai
        AssetInsertionStrategy.SSAI  -> AdInsertionType.ssai
    }
}
