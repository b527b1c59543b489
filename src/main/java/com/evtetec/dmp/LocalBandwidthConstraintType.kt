/*
 * Lists the bandwidth constraint kinds, each carrying its lowercase string value.
 */
package com.evtetec.dmp

public enum class LocalBandwidthConstraintType(
    public val value: String,
) {
    NONE("none"),
    PEAK("peak"),
    AVERAGE("average"),
}
