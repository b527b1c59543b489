package unnamed;

import java.util.List;

import kotlin.sequences.Sequence;

public interface Formatter2 {
    String format(LogEvents.Event event);
    /**
     * Batch form of format that returns a Kotlin Sequence instead of a single string.
     */
    Sequence formatSequence(List events);
}
