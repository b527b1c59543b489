/*
 * Reads the "gad_idless" string from a non-empty event map, stores its parsed boolean on the
 * client holder, and runs IdlessInitializer with the context only when that value is true.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class AdsIdlessHandler implements EventHandler {
    public final Context context;
    public final ClientHolder adsSettings = AdsRuntime.get().getClientHolder();

    public AdsIdlessHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void handleEvent(Map map) {
        if (map.isEmpty()) {
            return;
        }
        String value = (String) map.get("gad_idless");
        if (value != null) {
            // parseBoolean yields true only for "true" in any letter case, so any other text
            // disables the setting.
            boolean idless = Boolean.parseBoolean(value);
            this.adsSettings.setEnabled(idless);
            if (idless) {
                IdlessInitializer.initialize(this.context);
            }
        }
    }
}
