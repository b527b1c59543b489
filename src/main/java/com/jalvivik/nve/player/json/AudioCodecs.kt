/*
 * Enumerates audio codecs; None is declared first, with ordinal zero.
 */
package com.jalvivik.nve.player.json

enum class AudioCodecs {
    None,

    Eac3,

    Aac,

    Ac3,

    Atmos
}
