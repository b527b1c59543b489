/*
 * Holds an ad error's required name and an optional message.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import unnamed.AdErrorName
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AdErrorData(
    val errorName: AdErrorName,
    val errorMessage: String?
)
