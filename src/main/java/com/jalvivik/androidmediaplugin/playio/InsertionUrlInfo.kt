package com.jalvivik.androidmediaplugin.playio

/** The base URL of a stream's insertions and the query parameters to append to it. */
interface InsertionUrlInfo {
    val base: String?
    val queryParams: String?
}
