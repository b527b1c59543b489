/*
 * Identifier whose equality depends on which keys are present. When both secondary keys are
 * non-null and non-blank, both keys must match; otherwise only the primary keys are compared.
 */
package unnamed;

public final class ContentKey {
    public final String primaryKey;
    public final String secondaryKey;

    public ContentKey(String primaryKey, String secondaryKey) {
        primaryKey.getClass();
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ContentKey)) return false;

        String secondary = secondaryKey;
        // Example: (a, x) equals (a, null) but not (a, y).
        if (secondary != null && !StringUtils.isBlank(secondary)) {
            ContentKey other = (ContentKey) obj;
            String otherSecondary = other.secondaryKey;
            if (otherSecondary != null && !StringUtils.isBlank(otherSecondary)) {
                return ObjectEquality.areEqual(secondaryKey, other.secondaryKey) &&
                        ObjectEquality.areEqual(primaryKey, other.primaryKey);
            }
        }
        return ObjectEquality.areEqual(primaryKey, ((ContentKey) obj).primaryKey);
    }

    @Override
    public int hashCode() {
        // Hashing only the primary key stays consistent, because every equal pair shares it.
        return primaryKey.hashCode();
    }
}
