package com.evtetec.dmp.internal.conviva

/** The entries whose value is set; Conviva takes no null values. */
internal fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

/** The session's fields with the anonymized values put in place of the ones they name. */
internal fun applyOverride(fields: Map<String, Any>, overrides: Map<String, String>): Map<String, Any?> =
    fields + overrides
