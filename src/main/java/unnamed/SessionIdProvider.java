/*
 * Each get reads the current session id from SessionIds and rejects null through checkNotNull
 * before returning it.
 */
package unnamed;

public final class SessionIdProvider implements Factory2 {
    public final SupplierSource source;

    public SessionIdProvider(SupplierSource supplierSource) {
        this.source = supplierSource;
    }

    @Override
    public final Object get() {
        String sessionId = SessionIds.getSessionId();
        Preconditions5.checkNotNull(sessionId);
        return sessionId;
    }
}
