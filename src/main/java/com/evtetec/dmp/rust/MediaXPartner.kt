/*
 * Enumerates the three partner values that playback service parameters can select.
 */
package com.evtetec.dmp.rust

enum class MediaXPartner {
    Standalone,
    Disney,
    ESPN;
}
