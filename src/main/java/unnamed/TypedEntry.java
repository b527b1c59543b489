/*
 * An immutable keyed entry holding either a string value (kind 1) or a BadgeFrame (kind 2); the
 * other slot is always null, so kind tells which field to read.
 */
package unnamed;

public final class TypedEntry {
    public final int kind;
    public final String key;
    public final String value;
    public final BadgeFrame entity;

    public TypedEntry(String key, String str) {
        kind = 1;
        this.key = key;
        value = str;
        entity = null;
    }

    public TypedEntry(String key, BadgeFrame entity) {
        kind = 2;
        this.key = key;
        value = null;
        this.entity = entity;
    }
}
