/*
 * Captures a ConfigSnapshotBuilder's values once, at construction, into public final fields that
 * are read through getters, and answers whether a given context's package is blocked. The
 * constructor copies each value through ConfigSnapshotBuilder's static accessors and stamps the
 * creation time from the system clock. The three sets and the extras map are wrapped read-only.
 * getTagList() hands out a fresh ArrayList on each call, while the Bundles are returned as held.
 * isBlockedFor checks the snapshot's excluded packages and the global request configuration.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Immutable snapshot of the values held by a ConfigSnapshotBuilder. */
public final class ConfigSnapshot {
    public final long createdAtMillis;
    public final int weight;
    public final int priority;
    public final String source;
    public final String title;
    public final String category;
    public final String subtitle;
    public final List<String> tags;
    public final Set<String> permissions;
    public final Set<String> keywords;
    public final boolean enabled;
    public final Set<String> excludedPackages;
    public final Bundle extras;
    public final Map<String, Bundle> extrasMap;
    public final Bundle defaultExtras;

    public ConfigSnapshot(ConfigSnapshotBuilder builder, SnapshotAttachment disabledRef) {
        this.createdAtMillis = System.currentTimeMillis();
        this.title = ConfigSnapshotBuilder.title(builder);
        this.tags = ConfigSnapshotBuilder.tags(builder);
        Set keys = ConfigSnapshotBuilder.keywords(builder);
        // Collections.unmodifiableSet wraps the accessor's set without copying it, so callers
        // cannot add or remove elements through keywords.
        this.keywords = Collections.unmodifiableSet(keys);
        this.extras = ConfigSnapshotBuilder.extras(builder);
        Map extras = ConfigSnapshotBuilder.extrasMap(builder);
        this.extrasMap = Collections.unmodifiableMap(extras);
        this.category = ConfigSnapshotBuilder.category(builder);
        this.subtitle = ConfigSnapshotBuilder.subtitle(builder);
        this.priority = ConfigSnapshotBuilder.priority(builder);
        Set packages = ConfigSnapshotBuilder.excludedPackages(builder);
        this.excludedPackages = Collections.unmodifiableSet(packages);
        this.defaultExtras = ConfigSnapshotBuilder.defaultExtras(builder);
        Set permissions = ConfigSnapshotBuilder.permissions(builder);
        this.permissions = Collections.unmodifiableSet(permissions);
        this.enabled = ConfigSnapshotBuilder.enabled(builder);
        this.source = ConfigSnapshotBuilder.source(builder);
        this.weight = ConfigSnapshotBuilder.weight(builder);
    }

    public final int getWeight() {
        return this.weight;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final long getCreatedAtMillis() {
        return this.createdAtMillis;
    }

    public final Bundle getDefaultExtras() {
        return this.defaultExtras;
    }

    public final Bundle getBundleFor(Class key) {
        // Looks up a nested Bundle stored under the class's fully qualified name. For example, a
        // key class a.b.Foo reads extras.getBundle("a.b.Foo"), and the result is null when no
        // entry exists.
        return this.extras.getBundle(key.getName());
    }

    public final Bundle getExtras() {
        return this.extras;
    }

    public final SnapshotAttachment getDisabledRef() {
        return null;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final List<String> getTagList() {
        // Copying on each call keeps callers from changing the stored tag list, at the cost of one
        // allocation per call.
        return new ArrayList(this.tags);
    }

    public final Set<String> getPermissions() {
        return this.permissions;
    }

    public final Set<String> getKeywords() {
        return this.keywords;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isBlockedFor(Context context) {
        RequestSettings activeConfig = AdsInitializer.getInstance().getRequestConfiguration();
        ConfigHelper.init();
        String packageName = DisplayUnits.contextKey(context);

        // The package counts as blocked when its context key is in this snapshot's excluded
        // packages, which are checked first and short-circuit, or in the active request
        // configuration's ids. For example, with excluded {a.b} and key a.b, the method returns
        // true without reading ids().
        boolean inExcludedSet = this.excludedPackages.contains(packageName);
        if (inExcludedSet) {
            return true;
        }
        return activeConfig.ids().contains(packageName);
    }
}
