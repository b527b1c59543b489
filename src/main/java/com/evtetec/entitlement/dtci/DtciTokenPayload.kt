/*
 * The JSON keys sub, exp, iat, iss, aud and trust_level map onto the longer property names here,
 * while entitlements and origin keep their own names.
 */
package com.evtetec.entitlement.dtci

import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class DtciTokenPayload(
  @JsonName(name = "sub") val subscriptionId: String,
  @JsonName(name = "exp") val expires: Long,
  @JsonName(name = "iat") val issuedAt: Int,
  @JsonName(name = "iss") val issuer: String,
  @JsonName(name = "aud") val audience: String,
  val entitlements: List<DtciEntitlement>,
  val origin: String,
  @JsonName(name = "trust_level") val trustLevel: Int
)
