/*
 * Lists the audio formats as enum constants, including an Unknown value.
 */
package com.evtetec.dmp.rust

enum class MediaXAudioFormat {
    AacStereo, Eac3Stereo, Eac3FiveDotOne, Eac3SevenDotOne, Eac3Atmos, DtsX, Unknown,
}
