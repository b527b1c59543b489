/*
 * Subtitle track kinds; the lowercase constant names are their JSON string forms.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class TimedTextTrackType {
    cc,
    forced,
    normal,
    sdh,
    unknown;
}
