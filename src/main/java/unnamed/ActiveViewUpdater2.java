/*
 * Runnable that, when run, sends its stored JSON payload through the ViewHolder2 bridge under one
 * fixed event name.
 */
package unnamed;

import org.json.JSONObject;

public final class ActiveViewUpdater2 implements Runnable {
    public final ViewHolder2 bridge;
    public final JSONObject payload;

    public ActiveViewUpdater2(final ViewHolder2 bridge, final JSONObject payload) {
        this.bridge = bridge;
        this.payload = payload;
    }

    @Override
    public final void run() {
        this.bridge.sendEvent("AFMA_updateActiveView", this.payload);
    }
}
