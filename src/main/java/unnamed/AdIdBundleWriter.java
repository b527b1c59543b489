/*
 * Writes the enabled flag into a Bundle under the key "adid_p", storing "1" when the flag is true
 * and "0" when it is false.
 */
package unnamed;

import android.os.Bundle;

public final class AdIdBundleWriter implements ValueConsumer {
    public final boolean enabled;

    public AdIdBundleWriter(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void accept(Object bundle) {
        boolean z = this.enabled;
        ((Bundle) bundle).putString("adid_p", true != z ? "0" : "1");
    }
}
