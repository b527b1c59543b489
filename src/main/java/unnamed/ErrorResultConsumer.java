/*
 * Completes the given listener with a status of code 12 that carries the stored failure's message,
 * with null as the last argument.
 */
package unnamed;

public final class ErrorResultConsumer implements Consumer2 {
    public final AdShowFailure error;

    public ErrorResultConsumer(AdShowFailure adShowFailure) {
        this.error = adShowFailure;
    }

    @Override
    public final void accept(Object obj) {
        // Any argument that is not a CancelListener2 throws ClassCastException here.
        CancelListener2 showOperationCompletionListener = (CancelListener2) obj;
        AdShowFailure adShowFailure = this.error;
        showOperationCompletionListener.setResult(StatusFactory.create(12, adShowFailure.getMessage(), null));
    }
}
