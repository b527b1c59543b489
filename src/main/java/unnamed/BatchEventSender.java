/*
 * Sends command strings either into a local event queue or straight out as pings, depending on
 * settings.queueEnabled as read at each call. resolveAll may first resolve each command remotely,
 * then hands the result to a ResultCallback4 on the shared executor. sendAll sends each payload
 * directly with transaction id 2. All six collaborators are set once in the constructor and never
 * replaced.
 */
package unnamed;

import java.util.List;

public final class BatchEventSender {
    public final AdEventSource settings;
    public final Identity2 identity;
    public final EventQueue2 eventQueue;
    public final PingReporter dispatcher;
    public final RemoteSender remoteSender;
    public final LocalStore localStore;

    public BatchEventSender(
        EventQueue2 eventQueue,
        PingReporter dispatcher,
        AdEventSource settings,
        Identity2 identity,
        RemoteSender remoteSender,
        LocalStore localStore) {
        super();
        this.settings = settings;
        this.identity = identity;
        this.eventQueue = eventQueue;
        this.dispatcher = dispatcher;
        this.remoteSender = remoteSender;
        this.localStore = localStore;
    }
    
    public final void sendEvent(java.lang.String cmd, int transactionId) {
        // The flag is read per call, so toggling it only changes the routing of later events. A
        // queued step is stamped with the current clock time and the device id.
        if (settings.queueEnabled) {
            long timestamp = SupplierCache.clock().currentTimeMillis();
            eventQueue.enqueue(new MigrationStep(timestamp, identity.deviceId, cmd, transactionId));
        } else {
            dispatcher.sendPing(cmd, localStore);
        }
    }
    
    public final void resolveAll(java.util.List elements, final int transactionId) {
        for (Object element : elements) {
            String cmd = (String) element;
            Flag flag = Flags2.resolveRemotely;
            // Remote resolution is used only when the config flag is true and
            // RemoteSender.canResolve accepts the command. Otherwise the command itself is wrapped
            // in an already completed future, so one callback path handles both cases.
            FutureUtils.addCallbackSafe(
                ((java.lang.Boolean) ConfigStore.getInstance().getValue(flag)).booleanValue() && RemoteSender.canResolve(cmd)
                    ? remoteSender.resolve(cmd, ConfigHelper.getDefault())
                    : FutureUtils.immediateFuture(cmd),
                new ResultCallback4(this, transactionId),
                Defaults2.executor);
        }
    }

    public final void sendAll(List payloads) {
        for (Object payload : payloads) {
            // Each element is cast to String. A non-String element throws ClassCastException and
            // ends the loop, and the elements before it have already been sent.
            String str = (String) payload;
            sendEvent(str, 2);
        }
    }
}
