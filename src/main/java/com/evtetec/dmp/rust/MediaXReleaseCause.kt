/*
 * Enumerates six causes for a release, from user action to application inactivity.
 */
package com.evtetec.dmp.rust

enum class MediaXReleaseCause {
    User,
    Player,
    Error,
    Backgrounded,
    ApplicationExit,
    ApplicationInactivity;
}
