/*
 * Registers a native request with a bridge, at most once. start runs the parent's start and then
 * the onStarted hook. submit creates a session, configures it, points it back at this request, and
 * registers it under the parent's id. Registration only happens while the id is still -2 and no
 * session is held, so repeated submit calls after success do nothing.
 */
package unnamed;

public class AdRequestLoader extends NativeRequest {
    public AdRequestLoader(RequestContext requestContext, RequestListener requestListener) {
        super(requestContext, requestListener);
    }

    @Override
    public void start() {
        super.start();
        onStarted();
    }

    @Override
    public void submit() {
        if (this.bridge != null) {
            if (this.requestId == -2 && this.session == null) {
                NativeRequest parent = (NativeRequest) getParentRequest();
                // A missing parent is sent as -2, the same value an unregistered parent's id still
                // holds.
                int parentId = parent != null ? parent.requestId : -2;
                try {
                    // If registration throws after this line, the session is cleared, so a later
                    // submit call retries.
                    this.session = this.bridge.createSession();
                    configureSession();
                    this.session.setRequest(this);
                    this.requestId = this.bridge.registerRequest(parentId, this.params, this.session, "4.0.51 ");
                } catch (NativeCallException e) {
                    // registration failed; the request stays unregistered
                    this.session = null;
                }
            }
        }
    }
}
