/*
 * Pairs a string identifier with a map of string keys to string values.
 */
package com.evtetec.dmp.sgai.amp.data

data class DateRange(
    val id: String,
    val map: Map<String, String>)
