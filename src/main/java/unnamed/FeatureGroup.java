package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** A titled section of the settings list and the items it holds. */
public final class FeatureGroup {
    public final String id;
    public final String title;
    public final List<SettingsContent> items;
    public final String key;

    public FeatureGroup(String id, String title, List items, String key) {
        id.getClass();
        title.getClass();
        items.getClass();
        this.id = id;
        this.title = title;
        this.items = items;
        this.key = key;
    }

    /** With bit 4 of mask the items are empty, with bit 8 the key is null. */
    public FeatureGroup(String id, String title, List items, String key, int mask, Object marker) {
        this(id, title, (mask & 4) != 0 ? CollectionsKt.emptyList() : items, (mask & 8) != 0 ? null : key);
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<SettingsContent> getItems() {
        return this.items;
    }

    public final String getKey() {
        return this.key;
    }
}
