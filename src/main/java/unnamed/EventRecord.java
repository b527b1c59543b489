/*
 * Abstract event value with product id, start and end times, priority, payload bytes, name and
 * timestamp. It is built through the abstract Builder, whose implementation is
 * AutoValue_EventRecord.Builder. ofName and ofPayload return a builder with one field already set;
 * the other fields still go through that builder before build is called.
 */
package unnamed;

public abstract class EventRecord {

    public static abstract class Builder {
        public abstract EventRecord build();

        public abstract Builder setProductId(Integer num);

        public abstract Builder setStartTime(long j);

        public abstract Builder setEndTime(long j);

        public abstract Builder setPriority(Priority priority);

        public abstract Builder setPayload(byte[] bArr);

        public abstract Builder setName(String str);

        public abstract Builder setTimestamp(long j);
    }

    public abstract Integer getProductId();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract Priority getPriority();

    public abstract byte[] getPayload();

    public abstract String getName();

    public abstract long getTimestamp();

    public static Builder builder() {
        // Each call returns a new builder, so partly filled builders are never shared between
        // callers.
        return new AutoValue_EventRecord.Builder();
    }

    public static Builder ofName(String str) {
        return builder().setName(str);
    }

    public static Builder ofPayload(byte[] bArr) {
        return builder().setPayload(bArr);
    }
}
