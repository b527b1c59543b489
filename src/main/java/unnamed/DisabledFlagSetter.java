/*
 * Enables the holder unless the map's "disabled" value parses as true; a missing value leaves it
 * enabled.
 */
package unnamed;

import java.util.Map;

public final class DisabledFlagSetter implements MapConsumer {
    @Override
    public final void accept(Object obj, Map map) {
        ((ViewHolder2) obj).setEnabled(!Boolean.parseBoolean((String) map.get("disabled")));
    }
}
