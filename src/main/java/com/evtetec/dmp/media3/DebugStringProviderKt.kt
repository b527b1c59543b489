/*
 * Removes blank or whitespace-only lines and joins the rest with newlines.
 */
package com.evtetec.dmp.media3

internal fun String.trimEmptyLines(): String = lines()
    .filter { it.isNotBlank() }
    .joinToString("\n")
