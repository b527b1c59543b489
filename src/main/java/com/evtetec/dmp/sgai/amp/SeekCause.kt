/*
 * Lists the six causes a seek may be requested for.
 */
package com.evtetec.dmp.sgai.amp

enum class SeekCause {
    StartOver,
    GoToLive,
    Scrub,
    Skip,
    PreSeek,
    SkipInsertedContent
}
