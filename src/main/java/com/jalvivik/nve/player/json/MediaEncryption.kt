/*
 * Encryption schemes that MediaDecoderCapabilities lists in its encryption field.
 */
package com.jalvivik.nve.player.json

@Suppress("EnumEntryName")
enum class MediaEncryption {
    None,
    Ctr,
    Cbcs
}
