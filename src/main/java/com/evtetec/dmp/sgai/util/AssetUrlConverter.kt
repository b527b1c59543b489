package com.evtetec.dmp.sgai.util

import com.evtetec.dmp.sgai.amp.Asset
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo

/** Turns the assets' stream paths into full URLs under the insertion's base. */
interface AssetUrlConverter {
    fun convertToFullURL(insertionUrlInfo: InsertionUrlInfo?, assets: List<Asset>): List<Asset>
}
