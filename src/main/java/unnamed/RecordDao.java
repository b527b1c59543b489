/*
 * Declares a closeable store of Sample records keyed by RecordKey, with per-key timestamps, bulk
 * insert and delete, and lookups and counts.
 */
package unnamed;

import java.io.Closeable;

public interface RecordDao extends Closeable {

  Sample getRecord(RecordKey id, CacheConfig headers);

  void setTimestamp(RecordKey id, long timestamp);

  void deleteAll(Iterable records);

  Iterable getAllFor(RecordKey id);

  Iterable getAll();

  boolean exists(RecordKey id);

  void insertAll(Iterable steps);

  int count();

  long getTimestamp(RecordKey id);
}
