/*
 * Names three media segment kinds: video, audio and subtitle.
 */
package com.evtetec.dmp.sgai.amp.data

enum class MediaSegmentType {
    video,
    audio,
    subtitle
}
