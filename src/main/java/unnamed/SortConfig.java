package unnamed;

/**
 * The sort configuration RecordOrderComparator is made with (not kept); written with no members.
 */
public interface SortConfig {
}
