/*
 * Categories for log output; each constant's tag becomes the middle part of the Android log tag
 * that Stumper builds.
 */
package com.evtetec.id.android.core.logging

internal enum class LogCategory(val tag: String) {
    BRIDGE("Bridge"),
    CONNECTIVITY("Connectivity"),
    DEFAULT("Default"),
    GUEST("Guest"),
    INITIALIZE("Initialize"),
    SECURE("Secure"),
    SHARED("Shared"),
    RESPONSE("Response"),
    REQUEST("Request"),
    TOKEN("Token"),
    UI("UI"),
    UNSECURE("Unsecure")
}
