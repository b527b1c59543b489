/*
 * A connection callback that, once connected, records a sink and a connection on its owner under
 * the owner's lock, and warns if a connection had already been recorded.
 */
package unnamed;

public final class ConnectionCallback extends RemoteCallTask2 {
    public final BundleSink sink;
    public final RemoteCallTask2 connection;
    public final ConnectionOwner owner;

    public ConnectionCallback(ConnectionOwner connectionOwner, BundleSink bundleSink, BundleSink bundleSink2, RemoteCallTask2 remoteCallTask2) {
        // The first sink goes to the superclass; the second is the one bound on the owner.
        super(bundleSink);
        this.owner = connectionOwner;
        this.sink = bundleSink2;
        this.connection = remoteCallTask2;
    }

    @Override
    public final void onConnected() {
        synchronized (ConnectionOwner.getLock(this.owner)) {
            ConnectionOwner.setBinding(this.owner, this.sink);
            // getAndIncrement returns the earlier count, so any value above zero means a
            // connection was already recorded; the binding and connection are still overwritten.
            if (ConnectionOwner.getConnectionCount(this.owner).getAndIncrement() > 0) {
                ConnectionOwner.getLogger(this.owner).warn("Already connected to the service.");
            }
            ConnectionOwner.setConnection(this.owner, this.connection);
        }
    }
}
