/*
 * Wraps an id string, by default a new random UUID, that prints as itself.
 */
package com.evtetec.dmp

import java.util.UUID

data class ActivitySessionId(val id: String = UUID.randomUUID().toString()) {
    override fun toString(): String = id
}
