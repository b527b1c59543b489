/*
 * Stores insertion assets in a concurrent map keyed by the pair (ad group index, index within
 * group). Lookups by position return the asset or its type, or null when nothing is stored there.
 * `addAll` replaces a whole group: it removes that group's entries, then re-adds the list with
 * indices 0 to n-1.
 */
package com.evtetec.dmp.media3.ads

import com.evtetec.dmp.internal.sgai.InsertionType
import java.util.concurrent.ConcurrentHashMap

class AssetIndexMap {

    private val map = ConcurrentHashMap<Pair<Int, Int>, InsertionAsset>()

    fun add(adGroupIndex: Int, adIndexInAdGroup: Int, asset: InsertionAsset) {
        map[adGroupIndex to adIndexInAdGroup] = asset
    }

    fun addAll(adGroupIndex: Int, assets: List<InsertionAsset>) {
        // Clearing first drops stale entries. For example, a group of 3 re-added with 2 assets
        // keeps only indices 0 and 1, with no leftover index 2.
        clearGroup(adGroupIndex)
        assets.forEachIndexed { adIndexInAdGroup, asset ->
            add(adGroupIndex, adIndexInAdGroup, asset)
        }
    }

    fun clear() = map.clear()

    fun clearGroup(adGroupIndex: Int) {
        val keys = map.keys.filter { it.first == adGroupIndex }
        keys.forEach { map.remove(it) }
    }

    fun getAssetCountForGroup(adGroupIndex: Int) = when {
        map.isEmpty() -> 0
        adGroupIndex < 0 -> 0
        else -> map.keys.filter { it.first == adGroupIndex }.size
    }

    fun getAssetDataFor(adGroupIndex: Int, adIndexInAdGroup: Int) =
        map[adGroupIndex to adIndexInAdGroup]

    fun getType(adGroupIndex: Int, adIndexInAdGroup: Int) =
        map[adGroupIndex to adIndexInAdGroup]?.type

    fun hasAssetDataFor(adGroupIndex: Int, adIndexInAdGroup: Int) =
        (adGroupIndex to adIndexInAdGroup).let { map.containsKey(it) }

    fun isType(adGroupIndex: Int, adIndexInAdGroup: Int, type: InsertionType) =
        getType(adGroupIndex, adIndexInAdGroup) == type
}
