package com.jalvivik.androidmediaplugin.playio

/** The subtype of an insertion point's content, as the playback document's subtypes map to it. */
enum class InsertionPointContentSubType {
    Slug,
    BrandBumper,
    ContentPromo,
    NoahCard,
    TuneInCard,
}
