/*
 * Holds one avail entry; absent JSON fields default to empty strings and version -1.
 */
package com.evtetec.dmp.internal.eventedge

import androidx.annotation.Keep
import unnamed.JsonClass
import unnamed.JsonName

@Keep
@JsonClass(generateAdapter = true)
data class Avail(
    val id: String = "",
    val version: Int = -1,
    @JsonName(name = "rights_hash")
    val rightsHash: String = ""
)
