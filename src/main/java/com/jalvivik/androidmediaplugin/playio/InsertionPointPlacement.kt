package com.jalvivik.androidmediaplugin.playio

/** Where an insertion point stands in the content. */
enum class InsertionPointPlacement {
    bumperPreroll,
    preroll,
    midroll,
}
