package com.evtetec.dmp

/**
 * A break either sits at one point of the timeline or covers a range of it.
 */
public enum class BreakType {
    Point,
    Range,
}
