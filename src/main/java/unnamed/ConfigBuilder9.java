/*
 * Fluent builder whose setters return a builder for chaining, and build then yields a TdvProvider.
 */
package unnamed;

import android.content.Context;

public interface ConfigBuilder9 {
    ConfigBuilder9 withContext(Context context);

    ConfigBuilder9 withAdUnitId(String adUnitId);

    ConfigBuilder9 withRequest(AdRequestInfo request);

    TdvProvider build();
}
