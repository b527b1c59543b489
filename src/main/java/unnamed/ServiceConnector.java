/*
 * ServiceBinder task that, under the binder's lock, stores the service key, counts the connection
 * and runs nextTask.
 */
package unnamed;

import java.util.Objects;

public final class ServiceConnector extends ServiceTask {
    public final BundleSink serviceKey;
    public final ServiceTask nextTask;
    public final ServiceBinder owner;

    public ServiceConnector(ServiceBinder serviceBinder, BundleSink bundleSink, BundleSink bundleSink2, ServiceTask serviceTask) {
        super(bundleSink);
        this.serviceKey = bundleSink2;
        this.nextTask = serviceTask;
        Objects.requireNonNull(serviceBinder);
        this.owner = serviceBinder;
    }

    @Override
    public final void execute() {
        synchronized (ServiceBinder.getLock(this.owner)) {
            ServiceBinder.setServiceKey(this.owner, this.serviceKey);
            // getAndIncrement returns the prior count, so the first connection (0 to 1) logs
            // nothing, while later ones (1 to 2 and on) log and still run nextTask.
            if (ServiceBinder.getConnectionCount(this.owner).getAndIncrement() > 0) {
                ServiceBinder.getLogger(this.owner).log("Already connected to the service.");
            }
            ServiceBinder.runTask(this.owner, this.nextTask);
        }
    }
}
