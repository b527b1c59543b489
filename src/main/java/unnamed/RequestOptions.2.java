/*
 * Request options subclass that passes all ten constructor arguments unchanged to
 * BaseRequestOptions and adds no behavior.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class RequestOptions extends BaseRequestOptions {

    public RequestOptions(Context context, String str, Bundle bundle, Bundle bundle2, boolean z, Location location, int i, int i2, String str2, String str3) {
        super(context, str, bundle, bundle2, z, location, i, i2, str2, str3);
    }
}
