/*
 * Holds a priority and three optional UrlInfo links; every field has a default, so partial JSON
 * can build it.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SourceInfo @JvmOverloads constructor(val priority : Int = 0,
                      val slide : UrlInfo? = null,
                      val complete : UrlInfo? = null,
                      val insertion : UrlInfo? = null)
