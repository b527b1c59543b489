/*
 * Immutable snapshot of a playback position: a value with an index, offset, timestamp and sequence
 * number, where -1 marks an absent index, offset or sequence. The shorter constructors fill the
 * omitted fields with -1, and withValue copies every other field. equals and hashCode compare all
 * five fields and call methods on value, so value must be non-null.
 */
package unnamed;

public final class PlaybackPosition {
   public final Object value;
   public final int index;
   public final int offset;
   public final long timestamp;
   public final int sequence;

   public final PlaybackPosition withValue(Object newValue) {
      // Returns this unchanged when the new value is equal, which avoids a copy.
      return !this.value.equals(newValue) ? new PlaybackPosition(newValue, this.index, this.offset, this.timestamp, this.sequence) : this;
   }

   public final boolean hasIndex() {
      return this.index != -1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PlaybackPosition)) {
         return false;
      }
      PlaybackPosition position = (PlaybackPosition) other;
      return this.value.equals(position.value) && this.index == position.index && this.offset == position.offset && this.timestamp == position.timestamp && this.sequence == position.sequence;
   }

   @Override
   public final int hashCode() {
      // 527 is 17 × 31, the seeded start; the (int) cast below keeps only the low 32 bits of
      // timestamp.
      int result = this.value.hashCode() + 527;
      result = result * 31 + this.index;
      result = result * 31 + this.offset;
      long time = this.timestamp;
      result = result * 31 + (int) time;
      result = result * 31 + this.sequence;
      return result;
   }

   public PlaybackPosition(Object value, int index, int offset, long timestamp, int sequence) {
      this.value = value;
      this.index = index;
      this.offset = offset;
      this.timestamp = timestamp;
      this.sequence = sequence;
   }

   public PlaybackPosition(Object value, int index, int offset, long timestamp) {
      this(value, index, offset, timestamp, -1);
   }

   public PlaybackPosition(Object value, long timestamp, int sequence) {
      this(value, -1, -1, timestamp, sequence);
   }

   public PlaybackPosition(Object value, long timestamp) {
      this(value, -1, -1, timestamp, -1);
   }
}
