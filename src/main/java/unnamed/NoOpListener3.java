/*
 * Listener that ignores its constructor argument and does nothing on either callback.
 */
package unnamed;

public final class NoOpListener3 implements SignInListener {
    public NoOpListener3(SourcePair source) {
    }

    @Override
    public final void onResult(AdErrorEvent2 event) {
    }

    @Override
    public final void onEvent(SignalListener listener) {
    }
}
