/*
 * Three support levels: None, Decoder and Hardware.
 */
package com.jalvivik.nve.player.json

enum class SupportLevel {
    None,
    Decoder,
    Hardware,
}
