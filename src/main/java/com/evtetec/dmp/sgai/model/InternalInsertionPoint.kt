package com.evtetec.dmp.sgai.model

import com.evtetec.dmp.sgai.amp.data.AssetSubType
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.util.AdsLogger

/**
 * Pods holding no assets are kept by removeStatic, since a null first asset never equals Content.
 */
data class InternalInsertionPoint(
    val id: String,
    val timestamp: Long,
    val type: InsertionPointType,
    val midRollIndex: Int?,
    // Can have all static ads removed in the case of bumper logic
    var pods: List<Pod>,
    var endPositionMs: Long? = null,
    var resumePositionMs: Long? = null
) {
    /**
     * Drops the static pods, i.e. pods whose first asset is content.
     * Slug pods are kept. Pods are only replaced (and logged) when something was removed.
     */
    fun removeStatic() {
        pods.filter {
            val firstAsset = it.assets.firstOrNull()
            firstAsset?.type != AssetType.Content ||
                firstAsset.subType == AssetSubType.Slug
        }.takeIf { it.size != pods.size }?.let {
            pods = it
            AdsLogger.d { "bumper removed: $this" }
        }
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the logged toString.
     */
    var resolveState: ResolveState = ResolveState.DEFAULT

    /**
     * Only RemotePod entries are reset; other pods keep their state.
     */
    fun reset() {
        resolveState = ResolveState.DEFAULT
        pods.forEach { if (it is RemotePod) it.reset() }
    }
}
