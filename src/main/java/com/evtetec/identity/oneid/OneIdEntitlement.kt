package com.evtetec.identity.oneid

import unnamed.xfd

/**
 * The id is nullable, so an entitlement can exist without a numeric id.
 */
@xfd(generateAdapter = true)
data class OneIdEntitlement(val sourceName: String, val id: Long?)
