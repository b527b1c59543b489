/*
 * Holds one action string, which JSON carries under the key a.
 */
package com.evtetec.abcnews.cfa.model

import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class BlogCompomentPushPayload(
    @JsonName(name = "a") val action: String
)
