/*
 * Color depth choices, opening with None and closing with Last.
 */
package com.jalvivik.nve.player.json

enum class ColorDepth {
    None,
    Depth8bpc,
    Depth10bpc,
    Depth12bpc,
    Last
}
