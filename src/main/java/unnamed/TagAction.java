/*
 * Value holder pairing an action with an icon, with equality, hashing and text all based on both
 * fields.
 */
package unnamed;

public final class TagAction {
    public final String action;
    public final String icon;

    public TagAction(String action, String icon) {
        this.action = action;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TagAction)) {
            return false;
        }

        TagAction castOther = (TagAction) other;
        // Both fields are compared through ObjectEquality.areEqual, and both must match for
        // equality.
        if (!ObjectEquality.areEqual(action, castOther.action)) {
            return false;
        }

        if (!ObjectEquality.areEqual(icon, castOther.icon)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the action hash plus the icon hash, with nulls counting as 0, e.g.
        // both null gives 0.
        int baseCode = this.action == null ? 0 : String.valueOf(action).hashCode();
        baseCode *= 31;
        return (icon == null ? 0 : icon.hashCode()) + baseCode;
    }

    @Override
    public String toString() {
        return "TagAction(action=" + action + ", icon=" + icon + ")";
    }
}
