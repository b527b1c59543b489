/*
 * Three-state flag: None, or an explicit Disable or Enable.
 */
package com.jalvivik.nve.player.json

enum class CapabilityFlag {
    None,
    Disable,
    Enable
}
