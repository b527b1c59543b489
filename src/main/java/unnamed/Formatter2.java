/*
 * Turns one LogEvent into a string, or a list of events into a Sequence.
 */
package unnamed;

import com.jalvivik.core.logging.LogEvent;

import java.util.List;

import kotlin.sequences.Sequence;

public interface Formatter2 {
    String format(LogEvent event);
    Sequence formatSequence(List events);
}
