package com.evtetec.api.session.data

import unnamed.pfd
import unnamed.xfd

/**
 * In JSON, dtciJwt is carried under the key "dtci_jwt", as its adapter reads and writes it;
 * receipts may be absent or null.
 */
@xfd(generateAdapter = true)
data class DtciSessionRegisterBody(
    @pfd(name = "dtci_jwt")
    val dtciJwt: String,
    val receipts: List<DtciSessionReceipt>?
)
