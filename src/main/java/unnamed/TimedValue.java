/*
 * Immutable pairing of a value with a time amount and its TimeUnit, with value-based equality,
 * hashing and a readable string form.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedValue {
   public final long time;
   public final TimeUnit unit;
   public final Object value;

   public TimedValue(Object value, long time, TimeUnit unit) {
      this.value = value;
      this.time = time;
      // Only the unit is checked; Preconditions2.requireNonNull is given the message "unit is
      // null", while the value may be null.
      this.unit = (TimeUnit)Preconditions2.requireNonNull(unit, "unit is null");
   }

   public long getTime() {
      return this.time;
   }

   public Object getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object o) {
      if (o instanceof TimedValue) {
         TimedValue other = (TimedValue)o;
         // Equal only when value, time and unit all match, so time 5 in SECONDS is not equal to
         // time 5000 in MILLISECONDS.
         if (Preconditions2.equal(this.value, other.value) && this.time == other.time && Preconditions2.equal(this.unit, other.unit)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      Object value = this.value;
      int hash;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      long time = this.time;
      // Example: value hash 7, time 3 and unit hash u give (7*31 + 3)*31 + u = 6820 + u. A null
      // value contributes 0.
      return (hash * 31 + (int)(time ^ time >>> 31)) * 31 + this.unit.hashCode();
   }

   @Override
   public String toString() {
      // Example output: "Timed[time=5, unit=SECONDS, value=x]".
      StringBuilder builder = new StringBuilder();
      builder.append("Timed[time=");
      builder.append(this.time);
      builder.append(", unit=");
      builder.append(this.unit);
      builder.append(", value=");
      builder.append(this.value);
      builder.append("]");
      return builder.toString();
   }
}
