/*
 * Holds one Boolean setting, true unless set, for hiding the live EPG schedule.
 */
package unnamed

internal data class AdaptiveStackConfiguration(
  val hideLiveEpgSchedule: Boolean = true,
)
