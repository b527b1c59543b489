package unnamed;

/**
 * A record RecordOrderComparator orders: by rank, then by sequence number; written from its reads.
 */
public class SortRecord {
    public int rank;
    public long sequenceNumber;
}
