/*
 * Holds a sort choice as a title and value pair that can travel in an Android Parcel.
 * writeToParcel writes title then value, and SortOptionCreator reads them back in the same order
 * into a new instance. equals, hashCode and toString all use both fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SortOption2 implements Parcelable {

    public static final Creator<SortOption2> CREATOR = new SortOptionCreator();
    public final String title;
    public final String value;

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        parcel.writeString(this.title);
        parcel.writeString(this.value);
    }

    public SortOption2(String title, String value) {
        super();
        // Both strings must be non-null: getClass throws on null, which also rejects a parcel
        // whose strings read back as null.
        title.getClass();
        value.getClass();
        this.title = title;
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        SortOption2 other;
        if (this == object) {
            return true;
        }
        if (!(object instanceof SortOption2)) {
            return false;
        }
        other = (SortOption2) object;
        if (!ObjectEquality.areEqual(this.title, other.title)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: title "A" and value "B" hash to 65 × 31 + 66 = 2081.
        return this.title.hashCode() * 31 + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SortOption(title=" + this.title + ", value=" + this.value + ")";
    }

    public static final class SortOptionCreator implements Creator<SortOption2> {
        @Override
        public final SortOption2[] newArray(int size) {
            return new SortOption2[size];
        }

        @Override
        public final SortOption2 createFromParcel(Parcel parcel) {
            parcel.getClass();
            // Java evaluates arguments left to right, so the first string read becomes the title,
            // matching the write order.
            return new SortOption2(parcel.readString(), parcel.readString());
        }
    }
}
