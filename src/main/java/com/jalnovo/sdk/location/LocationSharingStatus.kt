/*
 * Sharing states, each holding the uppercase string form in status.
 */
package com.jalnovo.sdk.location

enum class LocationSharingStatus(val status: String) {
    enabled("ENABLED"),
    disabled("DISABLED"),
    withheld("WITHHELD"),
}
