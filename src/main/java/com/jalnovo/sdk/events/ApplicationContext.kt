/*
 * Identifies an application by id, name and version, all non-null strings; instances are equal
 * only when all three match, and hashCode mixes them in that order with the 31 multiplier.
 */
package com.jalnovo.sdk.events

class ApplicationContext (
    private val id: String,
    private val name: String,
    private val version: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationContext) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApplicationContext(id=$id, name=$name, version=$version)"
    }
}
