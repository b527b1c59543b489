/*
 * Parcelable, value-compared array of TimedEntry objects with a presentation time. Adding entries
 * builds a new list that keeps the same time and leaves the original unchanged. Writing to a
 * Parcel and the Parcel constructor use the same field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class TimedEntryList implements Parcelable {
   public static final Parcelable.Creator<TimedEntryList> CREATOR = new TimedEntryListCreator();
   /**
    * -9223372036854775807L is the value that toString treats as unset, and the List constructor
    * uses it.
    */
   public final long presentationTimeUs;
   public final TimedEntry[] entries;

   public TimedEntryList(List entries) {
      this(-9223372036854775807L, (TimedEntry[])entries.toArray(new TimedEntry[0]));
   }

   public TimedEntryList(long presentationTimeUs, TimedEntry... entries) {
      this.presentationTimeUs = presentationTimeUs;
      // The varargs array is stored without copying, so the caller and this list share it.
      this.entries = entries;
   }

   public TimedEntryList(Parcel in) {
      // Reads in the same order that writeToParcel writes: count, each entry, then the time.
      // Changing one side without the other corrupts the data.
      this.entries = new TimedEntry[in.readInt()];

      for(int i = 0; i < this.entries.length; ++i) {
         this.entries[i] = (TimedEntry)in.readParcelable(TimedEntry.class.getClassLoader());
      }

      this.presentationTimeUs = in.readLong();
   }

   public int size() {
      return this.entries.length;
   }

   public TimedEntry getEntry(int index) {
      return this.entries[index];
   }

   public TimedEntryList appendEntries(TimedEntry... entriesToAppend) {
      int appendLength = entriesToAppend.length;
      if (appendLength == 0) {
         // Appending nothing returns this same instance.
         return this;
      }
      int length = this.entries.length;
      // Arrays.copyOf keeps the TimedEntry[] runtime type, so the cast below works. For example, 2
      // existing entries plus 3 new ones gives length 5, with the new entries at indices 2 to 4.
      Object[] combined = Arrays.copyOf(this.entries, length + appendLength);
      System.arraycopy(entriesToAppend, 0, combined, length, appendLength);
      return new TimedEntryList(this.presentationTimeUs, (TimedEntry[])combined);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public TimedEntryList concat(TimedEntryList timedEntryList) {
      // A null argument returns this list unchanged.
      return timedEntryList == null ? this : this.appendEntries(timedEntryList.entries);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         TimedEntryList other = (TimedEntryList)o;
         // Entries are compared element by element with their own equals, together with the time.
         return Arrays.equals(this.entries, other.entries) && this.presentationTimeUs == other.presentationTimeUs;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = Arrays.hashCode(this.entries);
      // Folds the 64-bit time into an int by XOR-ing its high and low halves.
      result = 31 * result + (int)(this.presentationTimeUs ^ this.presentationTimeUs >>> 32);
      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("entries=").append(Arrays.toString(this.entries));
      long timeUs = this.presentationTimeUs;
      // The presentationTimeUs part is left out when the time is unset.
      String suffix = timeUs == -9223372036854775807L ? "" : ", presentationTimeUs=" + timeUs;
      return builder.append(suffix).toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeInt(this.entries.length);

      for (TimedEntry entry : this.entries) {
         out.writeParcelable(entry, 0);
      }

      out.writeLong(this.presentationTimeUs);
   }
}
