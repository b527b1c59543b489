package com.evtetec.entitlement.dtci

import unnamed.Entitlement
import unnamed.JsonClass
import unnamed.JsonName
import unnamed.SortKey

/**
 * code is also handed to the Entitlement base, and the JSON key "payment_state" fills
 * paymentState.
 */
@JsonClass(generateAdapter = true)
/**
 * An entitlement of the current user.
 *
 * @property expires When the entitlement expires.
 * @property code The entitlement code, also passed on to [Entitlement].
 * @property issuer The issuer of the entitlement.
 * @property paymentState The payment state code.
 */
data class DtciEntitlement(
  val expires: SortKey,
  val code: String,
  val issuer: String,
  @JsonName(name = "payment_state") val paymentState: Int
) : Entitlement(code)
