/*
 * Writes the stored pvid and its slot number into a nested "pii" bundle inside the given Bundle.
 * This happens only when the pvid is non-empty and the slot is not -1; otherwise the bundle is
 * left untouched.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class PvidBundleWriter implements ValueConsumer {
    public final String pvid;
    public final int pvidSlot;

    public PvidBundleWriter(String pvid, int pvidSlot) {
        this.pvid = pvid;
        this.pvidSlot = pvidSlot;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        String str = this.pvid;
        Bundle bundle = (Bundle) obj;
        // TextUtils.isEmpty is true for both null and "", so either of them skips the write, just
        // as slot -1 does.
        if (!TextUtils.isEmpty(str) && this.pvidSlot != -1) {
            Bundle piiBundle = BundleUtil.getOrCreateBundle(bundle, "pii");
            // Storing the child under "pii" again attaches it to the parent whether it was fetched
            // or newly made; "pvid" and "pvid_s" are then overwritten.
            bundle.putBundle("pii", piiBundle);
            piiBundle.putString("pvid", this.pvid);
            piiBundle.putInt("pvid_s", this.pvidSlot);
        }
    }
}
