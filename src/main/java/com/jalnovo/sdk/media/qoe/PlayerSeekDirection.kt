package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

/**
 * Direction of a seek operation
 */
@Keep
enum class PlayerSeekDirection { forward, backward, same }
