package unnamed;

import android.content.SharedPreferences;

/**
 * The module whose provided values its factories read (SharedPreferencesFactory,
 * ClientProviderFactory, ProfileProvider).
 */
public interface ClientConfig {
    SharedPreferences getSharedPreferences();

    ResourceSource getResourceSource();

    Courier getEventBus();
}
