/*
 * Immutable pairing of a range configuration with a start bound and an end bound, all three
 * required to be non-null at construction.
 */
package unnamed;

public final class RangeSelection {
    public final RangeConfig config;
    public final RangeBound startDate;
    public final RangeBound endDate;

    public RangeSelection(RangeConfig rangeConfig, RangeBound startBound, RangeBound endBound) {
        rangeConfig.getClass();
        startBound.getClass();
        endBound.getClass();
        this.config = rangeConfig;
        this.startDate = startBound;
        this.endDate = endBound;
    }

    public final RangeBound getStartDate() {
        return this.startDate;
    }

    public final RangeBound getEndDate() {
        return this.endDate;
    }

    public final RangeConfig getConfig() {
        return this.config;
    }

    /**
     * True when CalendarMonth's contents comparison finds the start and end bounds to be the same.
     */
    public final boolean isSameRange() {
        return CalendarMonth.INSTANCE.areContentsTheSame(this.startDate, this.endDate);
    }
}
