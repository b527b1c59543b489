/*
 * Supplies ContainerThemes for a lead and a list of items. The static helper emulates default
 * arguments by nulling each argument whose mask bit is set.
 */
package unnamed;

import java.util.List;

public interface ConfigurationProvider2 {
    ContainerThemes provideConfiguration(FeedLead lead, List items);

    /**
     * Bit 1 clears lead and bit 2 clears items, so mask 3 calls provideConfiguration(null, null).
     * A non-null superMarker reports the call as unsupported and returns null.
     */
    static ContainerThemes provideConfigurationDefault(ConfigurationProvider2 provider, FeedLead lead, List items, int mask, Object superMarker) {
        if (superMarker == null) {
            if ((mask & 1) != 0) {
                lead = null;
            }

            if ((mask & 2) != 0) {
                items = null;
            }

            return provider.provideConfiguration(lead, items);
        } else {
            UnsupportedCalls.reportUnsupported("Super calls with default arguments not supported in this target, function: provideConfiguration");
            return null;
        }
    }
}
