/*
 * Kotlin Sequence that also hands out further sequences from two int-indexed accessors.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface PagedSequenceSource extends Sequence {
  Sequence getPage(int i);
  Sequence getPageSize(int i);
}
