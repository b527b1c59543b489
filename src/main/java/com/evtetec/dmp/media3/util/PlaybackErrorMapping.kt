package com.evtetec.dmp.media3.util

import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType

/**
 * Maps of ErrorTypes and ExoPlayer errors.
 * @param errorType The [ErrorType] corresponding to the ExoPlayer error type.
 * @param causeCode The [CauseCode] corresponding to the ExoPlayer error.
 */
internal data class PlaybackErrorMapping(
  val errorType: ErrorType,
  val causeCode: CauseCode,
)
