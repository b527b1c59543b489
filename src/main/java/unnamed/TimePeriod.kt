package unnamed

/** The forecast a weather module shows: by the hour or by the day (the component's `timePeriod`). */
enum class TimePeriod {
    HOURLY,
    DAILY,
}
