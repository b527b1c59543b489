/*
 * Mutable record whose count, timestamp and payload callers set freely; source is fixed and
 * rejected if null.
 */
package unnamed;

import java.util.Objects;

public final class PendingRequest {
    public int count;
    public long timestamp;
    public Object payload;
    public final RequestSource source;

    public PendingRequest(RequestSource requestSource) {
        Objects.requireNonNull(requestSource);
        this.source = requestSource;
    }
}
