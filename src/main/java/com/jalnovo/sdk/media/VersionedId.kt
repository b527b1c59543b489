/*
 * Pairs a string id with an integer version, marked for a generated JSON adapter.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class VersionedId(val id: String, val version: Int)
