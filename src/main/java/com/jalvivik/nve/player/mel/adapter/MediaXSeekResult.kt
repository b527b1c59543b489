/*
 * Holds a seek result's type, read from the result_type key; into() wraps that type in a
 * SeekResult.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep

import unnamed.JsonClass
import unnamed.JsonName
import com.evtetec.dmp.sgai.amp.SeekResult
import com.evtetec.dmp.sgai.amp.SeekResultType

@Keep
@JsonClass(generateAdapter = true)
data class MediaXSeekResult(
  @JsonName("result_type") val resultType: SeekResultType
) {
  fun into(): SeekResult = SeekResult(resultType)
}
