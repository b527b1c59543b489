package unnamed

/** Parts of a date; a year of -1 is the unset code (ResultCodes). */
class DateParts {
    class Year(val value: Int)
}
