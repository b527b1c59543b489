/*
 * Fluent builder: each setter returns a builder, and build yields a ComponentPair.
 */
package unnamed;

import android.content.Context;

public interface RequestBuilder6 {
    RequestBuilder6 withAppId(String appId);
    RequestBuilder6 withContext(Context context);
    ComponentPair build();
}
