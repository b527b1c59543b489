/*
 * Selects events by a required type and an optional subject, with a
 * subscriptionScopedDeduplication flag that is false when omitted; all three properties are public
 * and take part in equality.
 */
package com.jalnovo.sdk.events

class EventFilter (
    val subject: String?,
    val type: String,
    val subscriptionScopedDeduplication: Boolean? = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventFilter) return false

        if (subject != other.subject) return false
        if (type != other.type) return false
        // The flag is a nullable Boolean, so filters that differ only by null versus false are not
        // equal.
        if (subscriptionScopedDeduplication != other.subscriptionScopedDeduplication) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subject?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + (subscriptionScopedDeduplication?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventFilter(subject=$subject, type=$type, subscriptionScopedDeduplication=$subscriptionScopedDeduplication)"
    }
}
