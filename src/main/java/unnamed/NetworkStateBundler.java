/*
 * Writes captured network state into the Bundle passed to accept. Carrier, count, generation and
 * phone type go at the top level. The active network state and metered flag go into a network
 * bundle nested under device.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class NetworkStateBundler implements ValueConsumer {

	public final String carrier;
	public final int connectionCount;
	public final int generation;
	public final int phoneType;

    public final boolean metered;
    public final int activeNetworkState;

    public NetworkStateBundler(
        String carrier,
        int connectionCount,
        int generation,
        int phoneType,
        boolean metered,
        int activeNetworkState
    ) {
        this.carrier = carrier;
        this.connectionCount = connectionCount;
        this.generation = generation;
        this.phoneType = phoneType;
        this.metered = metered;
        this.activeNetworkState = activeNetworkState;
    }

    @Override
    public final void accept(Object pool) {

        String carrier = this.carrier;
        Bundle bundle1 = (Bundle) pool;
        // The carrier is written only when it is non-empty.
        boolean bypassPoolLoad = !TextUtils.isEmpty(carrier);
        BundleUtils.putStringIf(bundle1, "carrier", this.carrier, bypassPoolLoad);

        int connectionCount = this.connectionCount;
        // A count of -2 is skipped; any other value, including 0, is written.
        boolean pack = connectionCount != -2;
        BundleUtils.putIntIf(bundle1, "cnt", connectionCount, pack);

        bundle1.putInt("gnt", this.generation);

        bundle1.putInt("pt", this.phoneType);
        // Putting each nested bundle back under its key attaches it to its parent, whether it was
        // found or newly made.
        Bundle device = BundleUtils.getOrCreateBundle(bundle1, "device");

        bundle1.putBundle("device", device);
        Bundle bundle3 = BundleUtils.getOrCreateBundle(device, "network");

        device.putBundle("network", bundle3);
        bundle3.putInt("active_network_state", this.activeNetworkState);
        bundle3.putBoolean("active_network_metered", this.metered);
    }
}
