/*
 * Holds one creative error: pause-ad flag, group and ad indices, code and optional message.
 */
package com.evtetec.dmp.internal.simid

data class DxcCreativeError(
    val isPauseAd: Boolean,
    val groupIndex: Int,
    val adIndex: Int,
    val errorCode: UShort,
    val message: String?,
)
