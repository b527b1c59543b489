/*
 * Mutable holder pairing a request's state with its pending response; both fields start null.
 */
package unnamed;

public final class RequestSlot {
    public Descriptor requestState;
    public PendingResponse pendingCall;
}
