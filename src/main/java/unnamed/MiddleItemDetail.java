/*
 * An immutable title and value pair whose equality, hashing and text form use both strings.
 */
package unnamed;

public final class MiddleItemDetail {

    public final String title;
    public final String value;

    public MiddleItemDetail(String str, String str2) {
        this.title = str;
        this.value = str2;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Uses the same two fields as hashCode, so equal objects hash alike.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiddleItemDetail)) {
            return false;
        }
        MiddleItemDetail middleItemDetail = (MiddleItemDetail) obj;
        return ObjectEquality.areEqual(this.title, middleItemDetail.title) && ObjectEquality.areEqual(this.value, middleItemDetail.value);
    }

    /**
     * A null title contributes 0, but value is hashed directly and must be non-null. For example,
     * title "a" and value "b" give 97*31 + 98 = 3105.
     */
    public final int hashCode() {
        String str = this.title;
        int hashCode = str == null ? 0 : str.hashCode();
        return this.value.hashCode() + (hashCode * 31);
    }

    public final String toString() {
        return "MiddleItemDetail(title=" + this.title + ", value=" + this.value + ")";
    }
}
