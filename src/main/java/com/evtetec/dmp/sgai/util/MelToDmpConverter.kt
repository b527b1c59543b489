/*
 * Maps assets parsed from MEL one to one into the Asset objects that are sent to DMP. List order
 * is preserved and becomes each asset's index.
 */
package com.evtetec.dmp.sgai.util

import com.evtetec.dmp.BreakContentVisualInfo
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.model.InternalAsset
import com.jalvivik.androidmediaplugin.playio.InsertionPointVisualElementType

internal object MelToDmpConverter {

    /**
     * Takes the list of [InternalAsset] from MEL and converts it to the
     * [Asset] that will be sent to DMP
     */
    fun convertToDmpAsset(assets: List<InternalAsset>): List<Asset> {
        // Side effect: the position in the list is also written back into each input
        // InternalAsset's index, so the caller's objects change.
        return assets.mapIndexed { index, asset ->
            asset.index = index
            // Missing open-measurement data becomes an empty list, while missing visuals stay
            // null.
            Asset(
                id = asset.mediaID,
                stream = asset.uri,
                type = asset.type,
                subType = asset.subType,
                format = asset.creativeFormat,
                index = index,
                slotNumber = asset.slotNumber,
                clickUrl = asset.clickUrl,
                durationMs = asset.duration,
                playoutRequired = asset.playoutRequired,
                openMeasurementVendors = asset.openMeasurement?.map { it.toDmpMeasurement() }
                    ?: emptyList(),
                visuals = asset.visuals?.map {
                    // The visual element type is stored by its wire name; the other visual fields
                    // are copied as they are.
                    BreakContentVisualInfo(
                        InsertionPointVisualElementType.toWireName(it.type),
                        it.resourceKey,
                        it.dictionaryKey,
                        it.text,
                        it.imageId
                    )
                },
                interactiveAd = asset.interactiveAd,
                creativeSubClass = asset.creativeSubClass,
                auxId = asset.auxId,
                creativeId = asset.creativeId
            )
        }
    }
}
