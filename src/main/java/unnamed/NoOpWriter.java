/*
 * Callback that ignores its constructor argument and does nothing on error or completion.
 */
package unnamed;

public final class NoOpWriter extends InstreamAdCallbackStub {

    public NoOpWriter(CallbackOwner functionName) {
    }

    @Override
    public final void onError(int errorCode) {
    }

    @Override
    public final void onDone() {
    }
}
