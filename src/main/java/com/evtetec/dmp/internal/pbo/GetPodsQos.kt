/*
 * Response code and optional error message, defaulting to 0 and null.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GetPodsQos @JvmOverloads constructor(
  val responseCode: Int = 0,
  val errorMessage: String? = null,
)
