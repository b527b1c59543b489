package com.jalvivik.androidmediaplugin.playio

/** The kind of an insertion point's content: static (auxiliary) content or ads of the ad service. */
enum class InsertionPointContentType {
    auxiliaryContent,
    adServiceContent,
}
