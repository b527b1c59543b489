package com.evtetec.dmp.internal.conviva

/**
 * Mapping of audio codec strings to the audio type
 * (ATMOS, DTS-X, SURROUND, STEREO) reported to Conviva.
 */
internal enum class AudioCodecType(val codec: String, val type: String) {
    AudioAtmos("ec3-joc", "ATMOS"),
    AudioDtsX("dtsx-p2", "DTS-X"),
    /**
     * Two codec spellings, "eac-3" and "ec-3", both map to SURROUND, so a type value is not unique
     * to one entry.
     */
    AudioEac3("eac-3", "SURROUND"),
    AudioAc3("ec-3", "SURROUND"),
    AudioAac("aac", "STEREO");
}
