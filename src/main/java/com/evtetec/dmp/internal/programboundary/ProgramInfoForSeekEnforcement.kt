package com.evtetec.dmp.internal.programboundary

/**
 * A program as seek enforcement sees it: its schedule in program date time (both bounds inclusive)
 * and whether it may be started over.
 */
internal data class ProgramInfoForSeekEnforcement(
    val scheduleStartMillis: Long,
    val scheduleEndMillis: Long,
    val allowStartover: Boolean,
)
