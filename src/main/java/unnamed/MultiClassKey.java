/*
 * Key made of up to three classes and compared by value. setClasses changes the fields in place,
 * which changes the hash, so a key must not change while it is stored in a hash-based map.
 */
package unnamed;

public class MultiClassKey {
   public Class first;
   public Class second;
   public Class third;

   public MultiClassKey(Class first, Class second, Class third) {
      this.setClasses(first, second, third);
   }

   public MultiClassKey() {
   }

   public void setClasses(Class first, Class second, Class third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         MultiClassKey that = (MultiClassKey)o;
         // first and second must be non-null, because equals and hashCode call methods on them
         // directly.
         if (!this.first.equals(that.first)) {
            return false;
         } else if (!this.second.equals(that.second)) {
            return false;
         } else {
            // Only third may be null, so it is the only field compared in a null-safe way.
            return EqualityUtils.nullSafeEquals(this.third, that.third);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = this.first.hashCode();
      result = 31 * result + this.second.hashCode();
      // A null third adds 0, so a key (A, B, null) hashes to 31 * (31 * hash(A) + hash(B)).
      result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
   }
}
