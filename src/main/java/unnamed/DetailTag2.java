/*
 * Immutable value holder for five nullable fields, whose equality, hashing and text form cover all
 * five fields; format and quantity have no getter here.
 */
package unnamed;

public final class DetailTag2 {
    public final String dateFormat;
    public final String format;
    public final Integer quantity;
    public final String title;
    public final String type;

    public DetailTag2(String format, Integer quantity, String title, String type, String dateFormat) {
        this.format = format;
        this.quantity = quantity;
        this.title = title;
        this.type = type;
        this.dateFormat = dateFormat;
    }

    public final String getDateFormat() {
        return this.dateFormat;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetailTag2)) {
            return false;
        }
        DetailTag2 detailTag2 = (DetailTag2) other;
        // A single differing field makes two tags unequal; each pair of fields is compared with
        // ObjectEquality.areEqual.
        if (!ObjectEquality.areEqual(this.format, detailTag2.format) || !ObjectEquality.areEqual(this.quantity, detailTag2.quantity) || !ObjectEquality.areEqual(this.title, detailTag2.title) || !ObjectEquality.areEqual(this.type, detailTag2.type) || !ObjectEquality.areEqual(this.dateFormat, detailTag2.dateFormat)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.format;
        // The fields fold in the order format, quantity, title, type, dateFormat with a multiplier
        // of 31, and a null field adds 0. With every field null the hash is 0; with only
        // dateFormat set to "a" it is 97.
        int i = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.quantity;
        int i2 = (i + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.title;
        int i3 = (i2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.type;
        int i4 = (i3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.dateFormat;
        return i4 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text form is labelled DetailTag rather than with the class name, and null fields
        // print as null.
        return "DetailTag(format=" + ((Object) this.format) + ", quantity=" + this.quantity + ", title=" + ((Object) this.title) + ", type=" + ((Object) this.type) + ", dateFormat=" + ((Object) this.dateFormat) + ')';
    }
}
