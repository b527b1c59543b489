package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

/** The airing for the logs: its schedule in the local time zone, play state and ids. */
internal fun AiringUpdate.toDebugString(): String =
    "[start:${scheduleStart.toLocalTimeZone()} end:${scheduleEnd.toLocalTimeZone()} playState: $playState, " +
        "allowStartover: $allowStartover, id: $airingId, pccId:$pccAiringId]"
