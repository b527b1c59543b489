/*
 * Writes every record from the data source on the executor's thread, inside one transaction opened
 * by the transaction runner, so flushPending returns to its caller without waiting for any write.
 */
package unnamed;

import java.util.concurrent.Executor;

public class BatchFlusher {

    public final Executor executor;
    public final RecordDao dataSource;
    public final RecordWriter writer;
    public final TransactionRunner transactionRunner;

    public BatchFlusher(
            final Executor executor,
            final RecordDao dataSource,
            final RecordWriter writer,
            final TransactionRunner transactionRunner
    ) {
        this.executor = executor;
        this.dataSource = dataSource;
        this.writer = writer;
        this.transactionRunner = transactionRunner;
    }

    public void flushPending() {
        executor.execute(() -> transactionRunner.runInTransaction(() -> {
            for (RecordEntity record : (Iterable<RecordEntity>) dataSource.getAll()) {
                // Every record is written with the same second argument, 1; the body returns null
                // because only the writes matter, not a result.
                writer.write(record, 1);
            }
            return null;
        }));
    }
}
