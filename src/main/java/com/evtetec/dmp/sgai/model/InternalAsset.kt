package com.evtetec.dmp.sgai.model

import android.net.Uri
import com.evtetec.dmp.sgai.amp.data.AssetSubType
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.interactive.InteractiveAd
import unnamed.InsertionPointVisualElement

/**
 * An asset of a pod: a static content item of the recipe, or an ad resolved from the ad server
 * (`Ad.toInternalVideoAsset`/`toInternalPauseAsset`). `MelToDmpConverter` turns it into the
 * player's `Asset` and sets [index] to its position in the pod.
 */
data class InternalAsset(
    val mediaID: String? = null,
    val type: AssetType,
    val subType: AssetSubType? = null,
    val uri: Uri,
    val slotNumber: Int = 0,
    val duration: Long,
    val regular: Boolean = false,
    val trackings: List<Tracking> = emptyList(),
    val clickUrl: String? = null,
    val openMeasurement: List<MelOpenMeasurement>? = null,
    val visuals: List<InsertionPointVisualElement>? = null,
    val auxId: String? = null,
    val playoutRequired: Boolean = true,
    val interactiveAd: InteractiveAd? = null,
    val creativeSubClass: String? = null,
    val creativeFormat: String? = null,
    val creativeId: String? = null,
) {
    var index: Int = 0
}
