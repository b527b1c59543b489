package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.pfd

@Keep
enum class AudioType {
    @pfd(name = "ATMOS")
    atmos,

    @pfd(name = "DTS_X")
    dtsx
}
