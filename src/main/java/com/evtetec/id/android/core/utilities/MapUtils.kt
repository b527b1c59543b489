package com.evtetec.id.android.core.utilities

/**
 * Maps compare equal when they hold the same entries, null only to null.
 */
internal fun <K, V> Map<K, V>?.isEqualTo(other: Map<K, V>?): Boolean =
    if (this == null || other == null) this == null && other == null else this == other

/**
 * A hash that does not depend on entry order.
 */
internal fun <K, V> Map<K, V>.toHashCode(): Int =
    entries.sumOf { (it.key?.hashCode() ?: 0) xor (it.value?.hashCode() ?: 0) }
