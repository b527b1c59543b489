/*
 * Rebuilds a FloatTriple from a Parcel written as a tagged object. After the header check it reads
 * fields until the recorded end, taking ids 2, 3 and 4 as the three floats and skipping any other
 * id. Fields may come in any order, and a missing one stays 0.0f.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class Vector3Creator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        float first = 0.0f;
        float second = 0.0f;
        float third = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                default: {
                    // Moves past an id this reader does not use, so the loop keeps advancing
                    // toward end.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 4: {
                    third = ParcelReader.readFloat(parcel, header);
                    break;
                }
                case 3: {
                    second = ParcelReader.readFloat(parcel, header);
                    break;
                }
                case 2: {
                    first = ParcelReader.readFloat(parcel, header);
                }
            }
        }
        // Checks the read position against the end taken from the header before the triple is
        // built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new FloatTriple(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array of the requested size, with every slot null.
        return new FloatTriple[size];
    }
}
