/*
 * Records a request's status and start time at construction, takes an end time later, and converts
 * both into a TimingRecord.
 */
package unnamed;

public final class RequestTiming {
    public final int statusCode;
    public final long startTime;
    public long endTime;

    /**
     * The start time is read from DefaultClock when the object is created, so the measured span
     * begins at construction.
     */
    public RequestTiming(PendingRequest request) {
        this.statusCode = PendingRequest.statusOf(request);
        this.startTime = DefaultClock.getInstance().currentTimeMillis();
    }

    /**
     * Must be called before toProto; otherwise endTime stays 0 and the elapsed value is computed
     * from 0.
     */
    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final boolean isSuccess() {
        return this.statusCode == 2;
    }

    public final TimingRecord toProto() {
        // Status codes 1 to 4 shift up by one to 2 to 5; any other code maps to 1.
        int status = 1;
        switch (this.statusCode) {
            case 1:
                status = 2;
                break;
            case 2:
                status = 3;
                break;
            case 3:
                status = 4;
                break;
            case 4:
                status = 5;
                break;
        }
        MessageBuilder builder = TimingRecord.newBuilder();
        builder.setEndOffset(status);
        // The mapped status goes through setEndOffset, and the elapsed milliseconds, end minus
        // start cast to int, go through setStartOffset; start 1000 and end 1250 give 250.
        builder.setStartOffset((int) (this.endTime - this.startTime));
        return (TimingRecord) builder.build();
    }
}
