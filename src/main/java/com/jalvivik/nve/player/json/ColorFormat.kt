/*
 * Color format choices; Format4_2_0 sits between None and Last.
 */
package com.jalvivik.nve.player.json

enum class ColorFormat {
    None,
    Format4_2_0,
    Last
}
