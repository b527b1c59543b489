/*
 * Holds an origin's optional name and logo strings, both nullable.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Origin(val name: String?, val logo: String?)
