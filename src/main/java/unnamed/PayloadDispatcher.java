/*
 * Consumer that delivers its stored payload to whatever target it receives; the target must be a
 * PayloadReceiver.
 */
package unnamed;

public final class PayloadDispatcher implements Consumer2 {
    public final Payload payload;

    public PayloadDispatcher(Payload payload) {
        this.payload = payload;
    }

    @Override
    public final void accept(Object target) {
        PayloadReceiver receiver = (PayloadReceiver) target;
        receiver.onPayload(this.payload);
    }
}
