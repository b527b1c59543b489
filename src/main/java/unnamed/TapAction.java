/*
 * Value holder pairing an action string with a title, with equality, hashing and a readable form
 * based on both fields.
 */
package unnamed;

public final class TapAction {

    public final String action;
    public final String title;

    public TapAction(String str, String str2) {
        this.action = str;
        this.title = str2;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TapAction)) {
            return false;
        }
        TapAction tapAction = (TapAction) obj;
        // Both fields are compared through ObjectEquality.areEqual, so two null actions or two
        // null titles count as equal.
        if (!ObjectEquality.areEqual(this.action, tapAction.action) || !ObjectEquality.areEqual(this.title, tapAction.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.action;
        int i = 0;
        // Worked example: a null field counts as 0. For action "a" and title "b", the hash is 97 *
        // 31 + 98 = 3105.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.title;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "Tap(action=" + this.action + ", title=" + this.title + ')';
    }
}
