package com.jalnovo.sdk.media.storage

/**
 * Records a playback's playhead on the device. No file of the tree calls a member of it, so it
 * declares none.
 */
interface PlayheadRecorder
