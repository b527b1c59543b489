package com.jalvivik.androidmediaplugin.playio

/** How ads enter the stream: guided by the server (sgai), stitched in (ssai), or not at all. */
enum class InsertionMode {
    sgai,
    ssai,
    none,
}
