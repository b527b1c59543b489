/*
 * Wraps one optional ContentMetering value under the property metering.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ContentAuthorization(val metering: ContentMetering?)
