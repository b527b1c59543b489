/*
 * Keyed, named settings store taking map updates, giving snapshots and accepting a consent state.
 */
package unnamed;

import java.util.Map;

public interface SettingsStore {
    void update(Map map);

    SettingsSnapshot getSnapshot();

    String getKey();

    String getName();

    void setConsent(ConsentState consentState);
}
