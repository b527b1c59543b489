package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep

import unnamed.JsonClass
import unnamed.JsonName
import unnamed.ObjectHolder
import unnamed.SeekResultType

@Keep
@JsonClass(generateAdapter = true)
data class MediaXSeekResult(
  @JsonName("result_type") val resultType: SeekResultType
) {
  /**
   * Only the result type is carried into the holder.
   */
  fun into(): ObjectHolder = ObjectHolder(resultType)
}
