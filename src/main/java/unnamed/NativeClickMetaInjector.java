/*
 * Sends the view holder's click metadata back to the same holder as a "nativeClickMetaReady"
 * event.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class NativeClickMetaInjector implements MapConsumer {
    @Override
    public final void accept(Object obj, Map map) {
        JSONObject clickMeta;
        ViewHolder2 holder = (ViewHolder2)obj;
        ClickMetaSource metaSource = holder.getClickMetaSource();
        if(metaSource == null) {
            clickMeta = null;
        }
        else {
            clickMeta = metaSource.getClickMeta();
        }
        // A missing source or null metadata is sent as an empty JSONObject, so the event always
        // carries an object.
        holder.sendEvent("nativeClickMetaReady", (clickMeta == null ? new JSONObject() : clickMeta));
    }
}
