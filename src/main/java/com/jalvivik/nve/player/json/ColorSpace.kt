package com.jalvivik.nve.player.json

/**
 * Color space choices, from None through SRGB, ending with Last.
 */
enum class ColorSpace {
    None,
    ItuRBt601,
    ItuRBt709,
    ItuRBt2020,
    SRGB,
    Last
}
