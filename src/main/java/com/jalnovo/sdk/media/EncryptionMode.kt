package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class EncryptionMode {
    /**
     * AES CBC mode with subsample-based pattern encryption.
     */
    cbcs,

    /**
     * AES CTR mode.
     */
    ctr,

    silk
}
