/*
 * Handles each ResultHandle by having it apply the stored listener, and inputs of other types fail
 * the cast.
 */
package unnamed;

public final class ResultConsumer2 implements Consumer2 {
    public final Listener2 listener;

    public ResultConsumer2(Listener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        ((ResultHandle) obj).applyListener(this.listener);
    }
}
