/*
 * Listener stub whose setters do nothing, except setDelegate, which stores the given
 * StateCallbacks in a public field. The static getDelegate reads that field back. createBuffer and
 * getAppId each return a new ListenerCallback built from this object and null. Any code reading
 * the delegate therefore sees only what the last setDelegate call stored.
 */
package unnamed;

public final class NoOpListener2 extends RemoteInterfaceStub {

    public StateCallbacks delegate;

    /**
     * Returns null until setDelegate has been called, because the field starts as null.
     */
    public static StateCallbacks getDelegate(NoOpListener2 listener) {
        return listener.delegate;
    }

    @Override
    public final void setEventListener(RemoteEventListener msg) {
    }

    @Override
    public final void setLoadListener(RemoteLoadListener msg) {
    }

    @Override
    public final void setDelegate(StateCallbacks parser) {
        // Replaces any earlier delegate, and null is accepted.
        this.delegate = parser;
    }

    @Override
    public final void setOptions(RemoteOptions msg) {
    }

    @Override
    public final void setConfiguration(RemoteConfiguration msg) {
    }

    @Override
    public final void setRequestHandler(RemoteRequestHandler msg) {
    }

    @Override
    public final void setResultListener(RemoteResultListener msg) {
    }

    @Override
    public final void applySettings(RemoteSettings msg) {
    }

    public final RemoteCallback createBuffer() {
        return new ListenerCallback(this, null);
    }

    @Override
    public final void loadWith(RemoteLoadRequest log, RemoteErrorInfo error) {
    }

    @Override
    public final void setStatusListener(RemoteStatusListener msg) {
    }

    @Override
    public final void setFormatOptions(RemoteFormatOptions msg) {
    }

    @Override
    public final void registerNamed(String txt, RemoteNamedListener log, RemoteNamedHandler error) {
    }

    @Override
    public final RemoteCallback getAppId() {
        return new ListenerCallback(this, null);
    }
}
