package com.evtetec.api.session.data

/**
 * The body of a register call in the form the session repository builds: the session token and
 * one entitlement per type with its duration. (DtciSessionRegisterBody.kt, the receipts form of
 * another version, stays out of the build.)
 */
data class DtciSessionRegisterBody(val token: String, val entitlements: List<Entitlement>) {
    data class Entitlement(val type: String, val durationId: String)
}
