/*
 * Handler callback that hands every message to ListenerSet.handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {

    public MessageCallback(ListenerSet listenerSet) {
        this.listenerSet = listenerSet;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ListenerSet.handleMessage(listenerSet, message);
        // Returning true marks the message handled, so the Handler's own handleMessage is not
        // called.
        return true;
    }

    public final ListenerSet listenerSet;
}
