/*
 * Enumerates five reasons for a seek, including scrubs and skips.
 */
package com.evtetec.dmp.rust

enum class MediaXSeekCause {
    StartOver,
    GoToLive,
    Scrub,
    Skip,
    SkipInsertedContent;
}
