package com.evtetec.dmp

/**
 * How far back a live program may be sought: not at all, to its start, or to the join point.
 */
public enum class SeekRange {
    NoSeek,
    StartOver,
    JoinPoint,
}
