package com.evtetec.dmp

/**
 * Logger that the app hands to the player for non-fatal problems worth reporting. The attributes
 * are built only when the logger uses them.
 */
public interface AppLogger {
    public fun logNonFatal(
        message: String,
        exception: Throwable?,
        attributes: () -> Map<String, String>,
    )
}
