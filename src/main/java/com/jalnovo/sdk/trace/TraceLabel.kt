/*
 * Pairs a trace tag with a description; toString gives the section name, e.g. "[GraphQl] fetch"
 * for tag GraphQl and description "fetch".
 */
package com.jalnovo.sdk.trace

class TraceLabel(val traceTag: TraceTag, private val description: String) {
    override fun toString(): String {
        return "[$traceTag] $description"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraceLabel) return false

        if (traceTag != other.traceTag) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Combines the same two fields as equals, so equal labels always hash alike.
     */
    override fun hashCode(): Int {
        var result = traceTag.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }
}
