/*
 * A Parcelable that holds an int code and a DataPayload. It writes them as fields 1 and 2 between
 * beginHeader and endHeader, and the CREATOR reads it back through EnvelopeCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEnvelope extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableEnvelope> CREATOR = new EnvelopeCreator();
    public final int code;
    public final DataPayload payload;

    public ParcelableEnvelope(int i, DataPayload dataPayload) {
        this.code = i;
        this.payload = dataPayload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // x is the value returned by beginHeader, and it must be passed to endHeader after the
        // fields are written.
        int x = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.code);
        ParcelWriter.writeParcelable(parcel, 2, this.payload, i, false);
        ParcelWriter.endHeader(parcel, x);
    }
}
