/*
 * Remote task that asks a bound info service for update information about one package. The
 * service's answer goes to UpdateInfoCallback along with resultSink. A RemoteException is logged
 * and delivered to resultSink wrapped in a RuntimeException.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteInfoRequest extends RemoteCallTask {
    public final ConnectionManager manager;
    public final String packageName;
    public final BundleSink resultSink;

    public RemoteInfoRequest(ConnectionManager manager, BundleSink sink, String packageName, BundleSink sink2) {
        // The first sink goes to the base task, and this call's own results and errors go to the
        // second.
        super(sink);
        this.manager = manager;
        this.packageName = packageName;
        this.resultSink = sink2;
    }

    @Override
    public final void execute() {
        try {
            ((IInfoService) this.manager.connection.getService()).requestUpdateInfo(ConnectionManager.packageNameOf(this.manager), ConnectionManager.buildOptions(this.manager, this.packageName), new UpdateInfoCallback(this.manager, resultSink, this.packageName));
        }
        catch (RemoteException e) {
            ConnectionManager.logger().error(e, "requestUpdateInfo(%s)", this.packageName);
            resultSink.setException(new RuntimeException(e));
        }
    }
}
