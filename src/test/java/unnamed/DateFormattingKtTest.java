/*
 * Checks parseFirstValid. An ISO-8601 UTC timestamp with milliseconds is still read when
 * SHORT_MONTH_DAY cannot parse it, and text that no pattern fits gives null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DateFormattingKtTest {

    @Test
    public void parseFallsBackToUtcWithMillisecondsWhenTheGivenPatternFails() {
        java.util.Date parsed = DateFormattingKt.parseFirstValid("2024-01-02T03:04:05.678Z", DatePattern.SHORT_MONTH_DAY);
        // The expected epoch milliseconds keep the .678 fraction and read Z as UTC, so no local
        // offset is applied.
        assertEquals(1704164645678L, parsed.getTime());
        assertNull(DateFormattingKt.parseFirstValid("yesterday", DatePattern.SHORT_MONTH_DAY));
    }
}
