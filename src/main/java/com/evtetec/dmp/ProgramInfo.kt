package com.evtetec.dmp

import unnamed.PlatformApi

/**
 * Represents program metadata
 *
 * @param id program identifier
 * @param startPosition position at which playback of the program should begin
 * @param duration total duration of the program, if known
 * @param hasEnd true if the program has an end
 * @param entitled true if the program is entitled
 * @param availId program identifier
 * @param programPlayState contains the current play state of a program
 * @param externalId an external identification for a program
 * @param pccAiringId airing identifier, taken from [externalId] when not given
 * @param allowStartover true if a program allows startovers
 * @param seekRange range against which seeking is valid
 */
data class ProgramInfo(val id: String, val startPosition: Long, val duration: Long?, val hasEnd:
    Boolean, val entitled: Boolean, val availId: String, val programPlayState: ProgramPlayState,
    @PlatformApi
    val externalId: ProgramExternalId?, val pccAiringId: String = externalId?.pccAiringId ?: "",
    val allowStartover: Boolean, val seekRange: SeekRange)
