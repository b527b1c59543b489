/*
 * Request body that carries a required dtci_jwt string and an optional, nullable list of receipts.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DtciSessionRegisterBody(
    @Json(name = "dtci_jwt")
    val dtciJwt: String,
    val receipts: List<DtciSessionReceipt>?
)
