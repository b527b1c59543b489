/*
 * Pairs a string identifier with a time value held as a Long.
 */
package com.evtetec.dmp.sgai.amp.data

data class Marker(
    val id: String,
    val time: Long)
