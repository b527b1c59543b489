/*
 * Holds one nullable plaintext string with no default value.
 */
package com.evtetec.api.unison.component

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Dek(
        val plaintext: String?
)
