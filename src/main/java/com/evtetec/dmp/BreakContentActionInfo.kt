/*
 * Data class wrapping one type string; equality compares that string.
 */
package com.evtetec.dmp

data class BreakContentActionInfo(val type: String)
