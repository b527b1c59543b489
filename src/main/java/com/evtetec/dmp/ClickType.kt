package com.evtetec.dmp

/**
 * Kinds of click the platform reports to a playback session.
 */
public enum class ClickType {
    BreakContentClickUrl,
}
