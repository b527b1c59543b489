/*
 * Lists the two transport schemes, HTTP and HTTPS, kept by @Keep.
 */
package com.jalnovo.sdk.configuration.media

import androidx.annotation.Keep

@Keep
enum class Protocol {
    HTTP, HTTPS
}
