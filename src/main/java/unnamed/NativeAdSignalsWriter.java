/*
 * Sends a nativeAdViewSignalsReady event on the ViewHolder2 passed as o. The event carries the
 * signal source's JSON, or an empty JSONObject when the source or its signals are null; the map is
 * never read.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class NativeAdSignalsWriter implements MapConsumer
{
    @Override
    public final void accept(final Object o, final Map map) {
        final ViewHolder2 holder = (ViewHolder2)o;
        final SignalSource source = holder.getSignalSource();
        if (source != null) {
            final JSONObject signals = source.getSignals();
            if (signals != null) {
                holder.sendEvent("nativeAdViewSignalsReady", signals);
                return;
            }
        }
        holder.sendEvent("nativeAdViewSignalsReady", new JSONObject());
    }
}
