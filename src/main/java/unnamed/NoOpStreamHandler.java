/*
 * A StreamHandler that ignores its config and every ad break event, yet always reports itself
 * enabled.
 */
package unnamed;

public final class NoOpStreamHandler extends StreamHandler {
    public NoOpStreamHandler(StreamHandlerConfig config) {
    }

    @Override // unnamed.StreamHandler
    public final void onEvent(AdBreakInfo adBreakInfo) {
    }

    @Override // unnamed.StreamHandler
    public final boolean isEnabled() {
        return true;
    }
}
