package com.evtetec.id.android.core.swid

/**
 * The guest's SWID: the signed-in guest's id, or an anonymous one generated and kept while
 * nobody is signed in.
 */
interface SWID {
    fun get(): String
    fun set(swid: String)
    fun generateAnonymousSWID(): String
}
