/*
 * Future callback that, once an ad view future succeeds, dispatches a stored event name and
 * payload to the resulting ViewHolder2.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class EventDispatchCallback implements FutureCallback {
    public final String name;
    public final MapConsumer payload;

    public EventDispatchCallback(AdEventSource inner, String eventName, MapConsumer dataMap) {
        super();
      this.name = eventName;
      this.payload = dataMap;
    }

    @Override
    public final void onFailure(Throwable throwable) {
    }

    /**
     * The result must be a ViewHolder2, or the cast throws ClassCastException.
     */
    @Override
    public final void onSuccess(Object adView) {
      ((ViewHolder2) adView).dispatchEvent(this.name, this.payload);
    }
}
