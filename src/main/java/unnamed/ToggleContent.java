/*
 * Immutable value holding a toggle item's id, type, title and optional default flag, with
 * data-class style copy, equality, hashing and string form. The title is also passed to the
 * LabeledContent superclass, and getId returns the item id.
 */
package unnamed;

public final class ToggleContent extends LabeledContent {

    public final String itemId;

    public final ContentType4 type;

    public final String title;

    public final Boolean defaultValue;

    public ToggleContent(String itemId, ContentType4 type, String title, Boolean defaultValue) {
        super(title, null, 2, null);
        this.itemId = itemId;
        this.type = type;
        this.title = title;
        this.defaultValue = defaultValue;
    }

    /**
     * Each set mask bit keeps the existing value instead of the argument. Mask 5, for example,
     * keeps itemId and title and takes type and defaultValue from the call.
     */
    public static ToggleContent copy$default(ToggleContent content, String itemId, ContentType4 type, String title, Boolean defaultValue, int mask, Object marker) {
        return content.copy((mask & 1) != 0 ? content.itemId : itemId, (mask & 2) != 0 ? content.type : type,
                (mask & 4) != 0 ? content.title : title, (mask & 8) != 0 ? content.defaultValue : defaultValue);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleContent)) {
            return false;
        }
        ToggleContent other = (ToggleContent) obj;
        if (!ObjectEquality.areEqual(this.itemId, other.itemId)) {
            return false;
        }
        // type is compared by identity, not equals; the other fields use null-aware areEqual.
        if (this.type != other.type) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.title, other.title)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.defaultValue, other.defaultValue)) {
            return false;
        }
        return true;
    }

    public final ToggleContent copy(String itemId, ContentType4 type, String title, Boolean defaultValue) {
        return new ToggleContent(itemId, type, title, defaultValue);
    }

    @Override
    public String getId() {
        return this.itemId;
    }

    public final boolean isDefault() {
        // A null defaultValue counts as not default; only a value equal to Boolean.TRUE gives
        // true.
        return ObjectEquality.areEqual(this.defaultValue, Boolean.TRUE);
    }

    @Override
    public int hashCode() {
        // itemId and type are hashed without null checks, while a null title or defaultValue
        // contributes 0. The result is ((h(itemId)*31 + h(type))*31 + h(title))*31 +
        // h(defaultValue).
        int hashCode = (this.itemId.hashCode() * 31 + this.type.hashCode()) * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        Boolean defaultValue = this.defaultValue;
        return hashCode2 + (defaultValue != null ? defaultValue.hashCode() : 0);
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        return "ToggleContent(itemId=" + this.itemId + ", type=" + this.type + ", title=" + this.title + ", default=" + this.defaultValue + ")";
    }
}
