/*
 * Names the content protection kinds, with None meaning unprotected.
 */
package com.jalvivik.nve.player.json

enum class DrmType {
    None, PlayReady, Widevine, Nagra
}
