/*
 * Builds a new ClientSession on each get() call. It takes a Context, an Executor and an
 * AbstractSegmentSource from three injected providers and passes them to the session's constructor
 * in that order.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ClientFactory8 implements KeySetProvider {

    public final Provider2 contextProvider;
    public final Provider2 executorProvider;
    public final Provider2 storeProvider;

    public ClientFactory8(Provider2 contextProvider, Provider2 executorProvider, Provider2 storeProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if a provider returns a value of another type.
        // Nothing is cached, so repeated calls give separate sessions.
        Context context = (Context)contextProvider.get();
        Executor executor = (Executor)executorProvider.get();
        AbstractSegmentSource segmentBuffer = (AbstractSegmentSource)storeProvider.get();

        ClientSession confidentialClientApplication = new ClientSession(context, executor, segmentBuffer);
        return confidentialClientApplication;
    }
}
