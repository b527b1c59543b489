/*
 * The finer kind of a break or of its content, as BreakInfo.subType and BreakContentInfo.subtype
 * carry it.
 */
package com.evtetec.dmp

public enum class BreakContentSubtype {
    PassthroughAds,
    Slate,
    PassthroughContent,
    DynamicContent,
    VideoCreative,
    InstreamDxcCreative,
    Slug,
    Bumper,
    ContentPromo,
    BrandBumper,
    NoahCard,
    TuneInCard,
    Unknown,
}
