/*
 * Record builder whose starting state is StoredRecord's default instance, passed to the base
 * builder.
 */
package unnamed;

public final class WrappedRecord extends BaseBuilder2 implements ReadableRecord {

    public WrappedRecord(RecordBuilderAccess access) {
        super(StoredRecord.getDefaultInstance());
    }

}
