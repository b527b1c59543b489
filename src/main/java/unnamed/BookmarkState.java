/*
 * Immutable wrapper around one boolean bookmark flag. Equality, hashing and the text form all go
 * through static helpers that take the raw boolean, so the same logic works on a bare value and on
 * a wrapped instance.
 */
package unnamed;

public final class BookmarkState {
   public final boolean bookmarked;

   public BookmarkState(boolean bookmarked) {
      this.bookmarked = bookmarked;
   }

   public static final BookmarkState of(boolean value) {
      return new BookmarkState(value);
   }

   public static boolean unwrap(boolean value) {
      return value;
   }

   /**
    * Returns false for null or for any object that is not a BookmarkState, and otherwise compares
    * the raw flags. For example, isEqualTo(true, of(true)) is true.
    */
   public static boolean isEqualTo(boolean v, Object other) {
      if (!(other instanceof BookmarkState)) return false;
      return v == ((BookmarkState) other).getBookmarked();
   }

   public static int hashOf(boolean v) {
      return Boolean.hashCode(v);
   }

   public static String describe(boolean v) {
      return "BookmarkState(bookmarked=" + v + ")";
   }

   @Override
   public boolean equals(Object other) {
      return BookmarkState.isEqualTo(this.bookmarked, other);
   }

   public final boolean getBookmarked() {
      return this.bookmarked;
   }

   @Override
   public int hashCode() {
      return BookmarkState.hashOf(this.bookmarked);
   }

   @Override
   public String toString() {
      return BookmarkState.describe(this.bookmarked);
   }
}
