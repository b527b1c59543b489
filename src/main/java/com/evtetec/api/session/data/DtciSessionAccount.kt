package com.evtetec.api.session.data

import unnamed.AccountType

/** The account a session is created for: a signed-in account's token, or the device's id. */
data class DtciSessionAccount(val token: String, val type: AccountType)
