/*
 * Models one progress entry as a sealed hierarchy in which each subclass passes a fixed SizeMode
 * to the base constructor, so type tells which concrete shape a Progress holds. Every variant has
 * contentId and an optional parent. The data classes add completion, posting time and optional
 * origin fields, and Fixed, TimeInterval and Nested also add a String position and a total.
 * Invalid is a singleton with no parent.
 */
package com.evtetec.api.unison.raw.progress

import unnamed.JsonClass
import unnamed.SizeMode

internal sealed class Progress(val type: SizeMode) {
    abstract val contentId: String
    abstract val parent: Parent?

    object Invalid : Progress(SizeMode.INVALID) {
        // Takes its content id from the value of SizeMode.INVALID rather than from any data.
        override val contentId: String = type.value
        override val parent: Parent? = null
        val zero: String = "0"
    }

    /**
     * origin, originId and hidden have defaults, so the generated adapter uses them when the JSON
     * omits those keys.
     */
    @JsonClass(generateAdapter = true)
    data class Completed(
        override val contentId: String,
        val completed: Boolean,
        val postedTime: String,
        override val parent: Parent?,
        val origin: String? = null,
        val originId: String? = null,
        val hidden: Boolean = false
    ) : Progress(type = SizeMode.COMPLETED)

    /**
     * Percent is the only variant whose position is a Double and the only measured one without a
     * total.
     */
    @JsonClass(generateAdapter = true)
    data class Percent(
        override val contentId: String,
        val completed: Boolean,
        val postedTime: String,
        override val parent: Parent?,
        val position: Double,
        val origin: String? = null,
        val originId: String? = null,
        val hidden: Boolean = false
    ) : Progress(type = SizeMode.PERCENT)

    @JsonClass(generateAdapter = true)
    data class Fixed(
        override val contentId: String,
        val completed: Boolean,
        val postedTime: String,
        override val parent: Parent?,
        val position: String,
        val total: Int,
        val origin: String? = null,
        val originId: String? = null,
        val hidden: Boolean = false
    ) : Progress(type = SizeMode.FIXED)

    /**
     * Has the same fields as Fixed, except that total is a Long rather than an Int.
     */
    @JsonClass(generateAdapter = true)
    data class TimeInterval(
        override val contentId: String,
        val completed: Boolean,
        val postedTime: String,
        override val parent: Parent?,
        val position: String,
        val total: Long,
        val origin: String? = null,
        val originId: String? = null,
        val hidden: Boolean = false
    ) : Progress(type = SizeMode.TIME_INTERVAL)

    /**
     * Matches Fixed field for field and differs only in its SizeMode.
     */
    @JsonClass(generateAdapter = true)
    data class Nested(
        override val contentId: String,
        val completed: Boolean,
        val postedTime: String,
        override val parent: Parent?,
        val position: String,
        val total: Int,
        val origin: String? = null,
        val originId: String? = null,
        val hidden: Boolean = false
    ) : Progress(type = SizeMode.NESTED)
}
