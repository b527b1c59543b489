/*
 * Casts the object to ViewHolder2 and clears its payload holder when one is present; the map
 * argument is not read.
 */
package unnamed;

import java.util.Map;

public final class PayloadClearer implements MapConsumer {
    @Override
    public final void accept(Object obj, Map map) {
        PayloadHolder payloadHolder = ((ViewHolder2) obj).getPayloadHolder();
        if (payloadHolder != null) {
            payloadHolder.clear();
        }
    }
}
