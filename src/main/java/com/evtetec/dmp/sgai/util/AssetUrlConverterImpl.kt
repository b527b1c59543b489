/*
 * Rewrites each asset's stream URI so that it resolves against the insertion's base URL and
 * carries the insertion's query parameters. When the insertion info or its base is null, the asset
 * list is returned unchanged.
 */
package com.evtetec.dmp.sgai.util

import android.net.Uri

import com.evtetec.dmp.sgai.amp.Asset
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo

class AssetUrlConverterImpl : AssetUrlConverter {
    override fun convertToFullURL(insertionUrlInfo: InsertionUrlInfo?, assets: List<Asset>): List<Asset> {
        return insertionUrlInfo?.base?.let {
            val base = Uri.parse(it) ?: return assets
            assets.map { asset ->
                var asset = asset
                val streamPath = asset.stream.path
                // Assets whose stream has a null or empty path are passed through untouched.
                if (!streamPath.isNullOrEmpty()) {
                    val newStream = when {
                        asset.stream.isAbsolute -> asset.stream.buildUpon()
                        else -> {
                            base.buildUpon()
                                .appendEncodedPath(streamPath.trimStart('/'))
                        }
                    }.encodedQuery(insertionUrlInfo.queryParams?.dropWhile { i -> i == '?' }).build()

                    asset = asset.copy(stream = newStream)
                }
                asset
            }
        } ?: assets
    }
}
