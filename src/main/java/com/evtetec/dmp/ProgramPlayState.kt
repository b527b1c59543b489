package com.evtetec.dmp

import androidx.annotation.Keep
import unnamed.JsonName

/**
 * Various states of a program during playback.
 */
@Keep
enum class ProgramPlayState {
    /**
     * The JsonName strings are all lowercase and differ from the constants; for example, PreTune
     * carries pretune.
     */
    @JsonName(name = "scheduled")
    Scheduled, @JsonName(name = "pretune") PreTune, @JsonName(name = "playing") Playing,
    @JsonName(name = "posttune") PostTune, @JsonName(name = "complete") Complete
}
