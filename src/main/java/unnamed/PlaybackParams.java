/*
 * Parcelable value holder for seven playback settings with value-based equals and hashCode. Both
 * of those cover the same seven fields, comparing doubles exactly and the two nested specs through
 * JsonUtils.isEqual. writeToParcel writes each field under a fixed numbered id inside an object
 * header, and CREATOR is the factory Android uses to read instances back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class PlaybackParams extends ParcelableBase {
    /**
     * Android looks up this static CREATOR field by name when reading the object from a parcel.
     */
    public static final Parcelable.Creator<PlaybackParams> CREATOR = new PlaybackParamsCreator();
    public double volume;
    public boolean enabled;
    public int priority;
    public ImageSpec effect;
    public int loopCount;
    public TextSpec envelope;
    public double balance;

    public PlaybackParams(double volume, boolean enabled, int priority, ImageSpec effect, int loopcount, TextSpec envelope, double balance) {
        this.volume = volume;
        this.enabled = enabled;
        this.priority = priority;
        this.effect = effect;
        this.loopCount = loopcount;
        this.envelope = envelope;
        this.balance = balance;
    }

    public final double getBalance() {
        return this.balance;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PlaybackParams)) {
            return false;
        }
        PlaybackParams other = (PlaybackParams) obj;
        // Doubles are compared with ==, so NaN never equals even itself, and 0.0 equals -0.0.
        return this.volume == other.volume && this.enabled == other.enabled && this.priority == other.priority && JsonUtils.isEqual(this.effect, other.effect) && this.loopCount == other.loopCount && JsonUtils.isEqual(this.envelope, other.envelope) && this.balance == other.balance;
    }

    public final double getVolume() {
        return this.volume;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int hashCode() {
        // Hashes the same seven fields that equals compares, in constructor order.
        return HashUtils.hashOf(Double.valueOf(this.volume), Boolean.valueOf(this.enabled), Integer.valueOf(this.priority), this.effect, Integer.valueOf(this.loopCount), this.envelope, Double.valueOf(this.balance));
    }

    public final int getLoopCount() {
        return this.loopCount;
    }

    public final ImageSpec getEffect() {
        return this.effect;
    }

    public final TextSpec getEnvelope() {
        return this.envelope;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String toString() {
        // Prints only volume, with Locale.ROOT so the decimal separator does not follow the device
        // locale; 0.5 gives volume=0.500000.
        return String.format(Locale.ROOT, "volume=%f", Double.valueOf(this.volume));
    }

    public final void writeToParcel(Parcel out, int flags) {
        // Field ids 2 through 8 follow constructor order, and the header value returned here must
        // be handed to finishObjectHeader once the last field is written.
        int header = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeDouble(out, 2, this.volume);
        ParcelWriter.writeBoolean(out, 3, this.enabled);
        ParcelWriter.writeInt(out, 4, this.priority);
        ParcelWriter.writeParcelable(out, 5, this.effect, flags, false);
        ParcelWriter.writeInt(out, 6, this.loopCount);
        ParcelWriter.writeParcelable(out, 7, this.envelope, flags, false);
        ParcelWriter.writeDouble(out, 8, this.balance);
        ParcelWriter.finishObjectHeader(out, header);
    }
}
