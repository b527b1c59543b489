/*
 * Holds one JSON value kept as raw, unparsed text; the text may be null.
 */
package com.evtetec.dmp.sgai.util

@JvmInline
value class RawJsonString(val value: String?)
