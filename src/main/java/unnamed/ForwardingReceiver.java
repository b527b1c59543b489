/*
 * Android broadcast receiver that, on each broadcast, passes its BroadcastHandler, the context and
 * the intent to the static BroadcastHandler.dispatch.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ForwardingReceiver extends BroadcastReceiver {
    public final BroadcastHandler handler;

    public ForwardingReceiver(BroadcastHandler handler) {
        this.handler = handler;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        BroadcastHandler.dispatch(this.handler, context, intent);
    }
}
