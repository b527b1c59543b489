/*
 * Builds a SessionState from a Context, a ConfigSnapshot, and the parcelable data and session name
 * carried by an AdCallback. It returns null instead when that callback has no parcelable data.
 */
package unnamed;

import android.content.Context;

public final class SessionStateFactory implements KeySetProvider {
    public final Provider2 contextProvider;
    public final Provider2 configProvider;
    public final Provider2 settingsProvider;
    public final Provider2 extraProvider;
    public final SessionStateModule module;

    public SessionStateFactory(SessionStateModule module, Provider2 contextProvider, Provider2 configProvider, Provider2 settingsProvider, Provider2 extraProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.extraProvider = extraProvider;
    }

    @Override // unnamed.KeySetProvider
    public final Object create() {
        // All three providers run before the null check below, even when null is returned; the
        // casts throw ClassCastException if a provider is of another type.
        Context context = (Context) this.contextProvider.get();
        ConfigSnapshot config = ((ConfigProvider3) this.configProvider).provide();
        AdCallback callback = ((AdCallbackProvider) this.settingsProvider).provide();
        EmptyMarker5 emptyMarker5 = new EmptyMarker5();
        ParcelableData parcelableData = callback.parcelableData;
        String name = null;
        // With no parcelableData no SessionState is made, so callers of create must accept a null
        // result.
        if (parcelableData == null) {
            return null;
        }
        SessionDescriptor descriptor = callback.sessionDescriptor;
        // A missing sessionDescriptor is allowed and leaves name null for the SessionState.
        if (descriptor != null) {
            name = descriptor.name;
        }
        return new SessionState(context, config, parcelableData, name, emptyMarker5);
    }
}
