/*
 * Carries a version, a connection-status payload and metadata across a Parcel, writing them
 * through ParcelWriter as fields numbered 1 to 3. CREATOR, a ParcelableStateCreator, rebuilds
 * instances on the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableStateCreator();

    public final int version;

    public final ConnectionStatus payload;

    public final StateMetadata metadata;

    public ParcelableState(int version, ConnectionStatus payload, StateMetadata metadata) {
        this.version = version;
        this.payload = payload;
        this.metadata = metadata;
    }

    public final ConnectionStatus getPayload() {
        return payload;
    }

    public final StateMetadata getMetadata() {
        return metadata;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position returned here is passed to finishObjectHeader, so every field write
        // must come between the two calls. The field numbers must match those read by
        // ParcelableStateCreator.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.payload, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, this.metadata, flags, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
