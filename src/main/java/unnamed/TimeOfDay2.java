/*
 * Parcelable time of day holding hours, minutes, seconds and an hour format, plus a derived AM/PM
 * period and digit filters for hour and minute input. The parcel form writes four ints in a fixed
 * order that the parcel constructor reads back. The static helpers zero-pad numbers using the
 * locale of the given Resources.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class TimeOfDay2 implements Parcelable {
    public final int hourFormat;
    public final MaxInputFilter hourDigits;
    public final MaxInputFilter minuteDigits;
    public int hours;
    public int minutes;
    public int seconds;
    public int period;
    /**
     * Rebuilds instances through the parcel constructor, so any field added to writeToParcel must
     * be read there too.
     */
    public static final Parcelable.Creator<TimeOfDay2> CREATOR = new Parcelable.Creator<TimeOfDay2>() {
        @Override // android.os.Parcelable.Creator
        public TimeOfDay2 createFromParcel(Parcel parcel) {
            return new TimeOfDay2(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public TimeOfDay2[] newArray(int i) {
            return new TimeOfDay2[i];
        }
    };

    public static String formatNumber(Resources resources, CharSequence charSequence) {
        return formatNumberWithPattern(resources, charSequence, "%02d");
    }

    public static String formatNumberWithPattern(Resources resources, CharSequence charSequence, String str) {
        try {
            // The text is parsed as an int and reformatted, so "7" with %02d becomes "07";
            // non-numeric text returns null.
            return String.format(resources.getConfiguration().locale, str, Integer.valueOf(Integer.parseInt(String.valueOf(charSequence))));
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    public static int getPeriod(int i) {
        // Hours 0 to 11 give period 0 and hours 12 and above give period 1.
        return i >= 12 ? 1 : 0;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeOfDay2)) {
            return false;
        }
        TimeOfDay2 timeOfDay2 = (TimeOfDay2) obj;
        // Only the four parceled values are compared; period and the filters are derived from
        // them.
        return this.hours == timeOfDay2.hours && this.minutes == timeOfDay2.minutes && this.hourFormat == timeOfDay2.hourFormat && this.seconds == timeOfDay2.seconds;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.hourFormat), Integer.valueOf(this.hours), Integer.valueOf(this.minutes), Integer.valueOf(this.seconds)});
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Write order hours, minutes, seconds, hourFormat must match the parameter order of the
        // four-int constructor.
        parcel.writeInt(this.hours);
        parcel.writeInt(this.minutes);
        parcel.writeInt(this.seconds);
        parcel.writeInt(this.hourFormat);
    }

    public TimeOfDay2(Parcel parcel) {
        // Java evaluates the arguments left to right, so the ints are read back in the order they
        // were written.
        this(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
    }

    public TimeOfDay2(int i, int i2, int i3, int i4) {
        this.hours = i;
        this.minutes = i2;
        this.seconds = i3;
        this.hourFormat = i4;
        // period is computed once here; later changes to the public hours field do not update it.
        this.period = getPeriod(i);
        this.minuteDigits = new MaxInputFilter(59);
        // Hour format 1 caps hour input at 23; any other value caps it at 12.
        this.hourDigits = new MaxInputFilter(i4 == 1 ? 23 : 12);
    }
}
