/*
 * Immutable error record in which no field has a default, so callers must supply all eight, and
 * only exception may be null.
 */
package com.evtetec.dmp.rust

data class MediaXErrorInfo(
    val category: String,
    val code: Int,
    val cause: String,
    val trace: String,
    val native: String,
    val response: String,
    val fatal: Boolean,
    val exception: Exception?
)
