/*
 * Kinds of timeline: on demand, complete or sliding live, recorded, or unknown.
 */
package com.evtetec.dmp

enum class TimelineType {
    Vod,
    LiveComplete,
    LiveSlide,
    Recorded,
    Unknown
}
