/*
 * Rebuilds a BooleanHolder from a parcel by walking tagged fields up to the object's end and
 * keeping only field id 2, while newArray supplies typed arrays to the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for BooleanHolder.
 */
public final class BooleanHolderCreator implements Parcelable. Creator{
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		boolean value;
		int end = ParcelReader.readObjectEnd(parcel);
		// Stays false when field 2 is absent, and if field 2 appears twice the later value wins.
		value = false;
		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			if (ParcelReader.getFieldId(header) != 2) {
				// Unknown field ids are skipped, so the loop still reaches the end position.
				ParcelReader.skipField(parcel, header);
			} else {
				value = ParcelReader.readBoolean(parcel, header);
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);
		return new BooleanHolder(value);
	}
	
	@Override
	public final Object[] newArray(int i) {
		return new BooleanHolder[i];
	}
}
