/*
 * Enumerates audio formats; None has ordinal zero, and Last is declared last.
 */
package com.jalvivik.nve.player.json

enum class AudioFormat {
    None,

    Lpcm,

    DolbyDigital,

    DolbyAtmos,

    Last
}
