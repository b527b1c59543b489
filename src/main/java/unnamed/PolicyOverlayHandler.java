/*
 * Treats the incoming view as a ViewHolder2, logs a message and sets the holder's overlay
 * visibility to 0; the map argument is not read.
 */
package unnamed;

import java.util.Map;

public final class PolicyOverlayHandler implements MapConsumer {
    @Override // unnamed.MapConsumer
    public final void accept(Object view, Map map) {
        ViewHolder2 holder = (ViewHolder2) view;
        Logger9.log("Show native ad policy validator overlay.");
        holder.getOverlayView().setVisibility(0);
    }
}
