/*
 * Builds a new ComponentDependencies from four providers on every get call. Three providers are
 * cast to specific holder types and read through their own accessors rather than get, so a
 * provider of another type fails with ClassCastException; only the view-holder provider is read
 * through the generic get.
 */
package unnamed;

import android.content.Context;

public final class DependencyFactory3 implements KeySetProvider {
    public final Provider2 contextProvider;
    public final Provider2 settingsProvider;
    public final Provider2 rulesProvider;
    public final Provider2 viewHolderProvider;

    public DependencyFactory3(
            Provider2 contextProvider,
            Provider2 settingsProvider,
            Provider2 rulesProvider,
            Provider2 viewHolderProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.rulesProvider = rulesProvider;
        this.viewHolderProvider = viewHolderProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder2) contextProvider).context();
        ConfigSnapshot configSnapshot = ((ConfigProvider3) settingsProvider).config();
        AdEventSource adEventSource = ((AdEventSourceProvider) rulesProvider).eventSource();
        ViewHolder2 viewHolder = (ViewHolder2) viewHolderProvider.get();
        return new ComponentDependencies(context, configSnapshot, adEventSource, viewHolder);
    }
}
