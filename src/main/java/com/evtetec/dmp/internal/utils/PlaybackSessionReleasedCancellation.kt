package com.evtetec.dmp.internal.utils

import kotlinx.coroutines.CancellationException

/**
 * The cancellation a playback session's scope gets when the session is released; failures of the
 * work it cancels carry it as their cause and are only logged.
 */
class PlaybackSessionReleasedCancellation : CancellationException("Playback session released")
