/*
 * Gives the looper to the base class and forwards every message it handles to
 * MessageCallback.onMessage together with the stored callback.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public final class OmidMessageHandler extends MessageHandlerBase {
    public final MessageCallback callback;

    public OmidMessageHandler(MessageCallback messageCallback, Looper looper) {
        super(looper);
        this.callback = messageCallback;
    }

    @Override
    public final void handleMessage(Message message) {
        MessageCallback.onMessage(this.callback, message);
    }
}
