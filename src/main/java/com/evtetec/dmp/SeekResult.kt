package com.evtetec.dmp

/**
 * Outcome of a seek: applied at once, deferred until inserted content ends, or blocked.
 */
public enum class SeekResult {
    Applied,
    Deferred,
    Blocked,
}
