package unnamed;

import android.content.SharedPreferences;

import java.util.Iterator;

/**
 * OnSharedPreferenceChangeListener to fire the listeners added to the PreferenceOwner.
 */
public final class PreferenceChangeDispatcher implements SharedPreferences.OnSharedPreferenceChangeListener {

    // region Properties

    public final PreferenceOwner owner;
    public final String key;

    // endregion

    // region Constructors

    /**
     * @param owner the PreferenceOwner with the listeners to callback
     */
    public PreferenceChangeDispatcher(PreferenceOwner owner, String prefsName) {
        super();
        this.owner = owner;
        this.key = prefsName;
    }

    // endregion

    // region Methods
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String changedKey) {
        // Runs under the owner's monitor, so listeners are called while that lock is held.
        synchronized(this.owner) {
            Iterator iterator = PreferenceOwner.getListeners(this.owner).iterator();

            // Every binding is notified of every change; nothing here filters by key.
            while(iterator.hasNext()) {
                RouteBinding binding = (RouteBinding)iterator.next();
                String prefsName = this.key;
                // Passes the stored prefsName together with changedKey. On newer Android versions
                // changedKey can be null after clear().
                binding.delegate.onPreferenceChanged(binding.attributes, preferences, prefsName, changedKey);
            }

        }
    }

    // endregion

}
