/*
 * Holds watch schedules as lists of slots keyed by string, with an empty map as the default.
 */
package com.evtetec.api.unison.watchschedule

import com.evtetec.media.datasource.cfa.model.MediaScheduleSlot
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class WatchScheduleResponse(val schedules: Map<String, List<MediaScheduleSlot>> = emptyMap())
