/*
 * Parcelable value that pairs a capture frame rate with a temporal layer count. Two instances are
 * equal only when their classes are exactly the same and both fields match, and hashCode mixes the
 * same two fields. writeToParcel writes the float and then the int, and the Parcel constructor
 * reads them back in that same order, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TemporalLayerConfig implements MetadataSetter {

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TemporalLayerConfig> CREATOR = new TemporalLayerConfigCreator();
    public final float captureFrameRate;
    public final int temporalLayerCount;

    @Override
    public final void applyTo(MediaFormatBuilder builder) {
    }

    @Override
    public final int describeContents() {
        // No special objects such as file descriptors are written, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        Class cls = null;
        if (obj != null) {
            cls = obj.getClass();
        }
        // Uses an exact class comparison rather than instanceof; a null obj leaves cls null and
        // fails here.
        if (TemporalLayerConfig.class != cls) {
            return false;
        }
        TemporalLayerConfig temporalLayerConfig = (TemporalLayerConfig) obj;
        // Floats are compared with !=, so a NaN frame rate matches only the same instance, through
        // the identity check above.
        if (captureFrameRate != temporalLayerConfig.captureFrameRate || temporalLayerCount != temporalLayerConfig.temporalLayerCount) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // For example, frame rate 0.0f hashes to 0, giving 527*31 + count = 16337 + count, which
        // is 16339 for two layers.
        return ((527 + Float.valueOf(captureFrameRate).hashCode()) * 31) + temporalLayerCount;
    }

    @Override
    public final String toString() {
        // The "smta" prefix and the "svcTemporalLayerCount" label are fixed text and differ from
        // the field names.
        StringBuilder stringBuilder = new StringBuilder("smta: captureFrameRate=");
        stringBuilder.append(captureFrameRate);
        stringBuilder.append(", svcTemporalLayerCount=");
        stringBuilder.append(temporalLayerCount);
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(captureFrameRate);
        parcel.writeInt(temporalLayerCount);
    }

    public TemporalLayerConfig(float frameRate, int layerCount) {
        captureFrameRate = frameRate;
        temporalLayerCount = layerCount;
    }

    public TemporalLayerConfig(Parcel parcel, ParcelVersion version) {
        // Reads in the same float-then-int order that writeToParcel uses.
        captureFrameRate = parcel.readFloat();
        temporalLayerCount = parcel.readInt();
    }
}
