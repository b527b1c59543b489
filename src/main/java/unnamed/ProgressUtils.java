/*
 * Computes how far a clock instant lies through a start/end range given as ISO-8601 strings, as a
 * fraction from 0 to 1, and returns the first such fraction found across a list of ranges.
 * Unparseable, empty or reversed ranges, and ranges that do not contain the clock, give null
 * instead of throwing. A string helper reports a difference only when both strings are present.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.util.List;

public abstract class ProgressUtils {

    public static final boolean isDifferent(String str, String str2) {
        return isNonNullDifferent(str, str2);
    }

    /**
     * A range counts only when start < end and start <= clock < end. For example, 10:00 to 12:00
     * with the clock at 10:30 gives 1,800,000 / 7,200,000 = 0.25, and a clock at exactly 12:00
     * gives null.
     */
    public static final Double calculateProgress(ProgressRange progressRange, Instant clock) {
        progressRange.getClass();
        clock.getClass();
        Object startResult;
        try {
            startResult = Outcome.of(Instant.parse(progressRange.getStart()));
        } catch (Throwable e) {
            startResult = Outcome.of(OutcomeFactory.failure(e));
        }
        Instant instant = (Instant) (Outcome.isFailure(startResult) ? null : startResult);
        Object endResult;
        try {
            endResult = Outcome.of(Instant.parse(progressRange.getEnd()));
        } catch (Throwable e) {
            endResult = Outcome.of(OutcomeFactory.failure(e));
        }
        Instant instant2 = (Instant) (Outcome.isFailure(endResult) ? null : endResult);
        if (instant == null || instant2 == null || instant2.compareTo(instant) <= 0 || clock.isBefore(instant) || !clock.isBefore(instant2)) {
            return null;
        }
        long total = Duration.between(instant, instant2).toMillis();
        // Guards against ranges less than a millisecond long, where toMillis truncates to 0 and
        // the division would fail.
        if (total <= 0L) {
            return null;
        }
        return RangeUtils.coerceIn((double) RangeUtils.coerceAtLeast(Duration.between(instant, clock).toMillis(), 0L) / total, 0.0, 1.0);
    }

    /**
     * Ranges are checked in list order, so an earlier range that contains the clock wins over
     * later ones; an empty list gives null.
     */
    public static final Double findFirstProgress(List<ProgressRange> list, Instant clock) {
        list.getClass();
        clock.getClass();
        for (ProgressRange progressRange : list) {
            Double calculateProgress = calculateProgress(progressRange, clock);
            if (calculateProgress != null) {
                return calculateProgress;
            }
        }
        return null;
    }

    /**
     * False when either string is null or when they are equal.
     */
    public static final boolean isNonNullDifferent(String str, String str2) {
        return (str == null || str2 == null || Equality.areEqual(str, str2)) ? false : true;
    }
}
