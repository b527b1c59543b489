/*
 * Lists range-replacement content kinds; the single constant is read and written as
 * AD_SERVICE_CONTENT.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.Json

public enum class RangeReplacementContentType {
  @Json(name = "AD_SERVICE_CONTENT") adServiceContent
}
