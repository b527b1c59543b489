/*
 * A Parcelable base whose describeContents returns 0, which declares no special contents.
 */
package unnamed;

public abstract class ParcelableBase implements ParcelableModel {
    @Override
    public final int describeContents() {
        return 0;
    }
}
