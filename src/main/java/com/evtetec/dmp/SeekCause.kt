package com.evtetec.dmp

/**
 * Why a seek is requested.
 */
public enum class SeekCause {
    StartOver,
    GoToLive,
    Scrub,
    Seek,
    Skip,
    SkipInsertedContent,
}
