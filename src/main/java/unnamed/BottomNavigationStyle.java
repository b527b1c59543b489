/*
 * Holds four final styling values for a bottom navigation bar: a content color state list, a
 * divider color, an active indicator color and a text appearance. Two instances compare equal when
 * all four values match, and hashCode folds the same four values.
 */
package unnamed;

import android.content.res.ColorStateList;

public final class BottomNavigationStyle {
   public final ColorStateList contentCustomColor;
   public final int dividerColor;
   public final int activeIndicatorColor;
   public final int itemTextAppearance;

   public BottomNavigationStyle(ColorStateList contentCustomColor, int dividerColor, int activeIndicatorColor, int itemTextAppearance) {
      this.contentCustomColor = contentCustomColor;
      this.dividerColor = dividerColor;
      this.activeIndicatorColor = activeIndicatorColor;
      this.itemTextAppearance = itemTextAppearance;
   }

   public final ColorStateList getContentCustomColor() {
      return this.contentCustomColor;
   }

   public final int getDividerColor() {
      return this.dividerColor;
   }

   public final int getActiveIndicatorColor() {
      return this.activeIndicatorColor;
   }

   public final int getItemTextAppearance() {
      return this.itemTextAppearance;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BottomNavigationStyle)) {
         return false;
      } else {
         BottomNavigationStyle style = (BottomNavigationStyle) other;
         // The color state list is compared through ObjectEquality.equal. The three ints are
         // compared directly, and the first difference found returns false.
         if (!ObjectEquality.equal(this.contentCustomColor, style.contentCustomColor)) {
            return false;
         } else if (this.dividerColor != style.dividerColor) {
            return false;
         } else if (this.activeIndicatorColor != style.activeIndicatorColor) {
            return false;
         } else {
            return this.itemTextAppearance == style.itemTextAppearance;
         }
      }
   }

   @Override
   public int hashCode() {
      // contentCustomColor must be non-null here, because its hashCode is called directly.
      int result = this.contentCustomColor.hashCode();
      // This is the usual multiply-by-31 fold, and Integer.hashCode returns the int itself. With a
      // color hash of 1 and values 2, 3 and 4, the steps are 1*31+2=33, then 33*31+3=1026, then
      // 1026*31+4=31810.
      result = (result * 31 + Integer.hashCode(this.dividerColor)) * 31 + Integer.hashCode(this.activeIndicatorColor);
      return result * 31 + Integer.hashCode(this.itemTextAppearance);
   }

   @Override
   public String toString() {
      ColorStateList contentCustomColor = this.contentCustomColor;
      int dividerColor = this.dividerColor;
      int activeIndicatorColor = this.activeIndicatorColor;
      int itemTextAppearance = this.itemTextAppearance;
      // The printed label is HomeBottomNavigationView, not this class's name, so log searches must
      // use that text.
      return "HomeBottomNavigationView(contentCustomColor=" + contentCustomColor + ", dividerColor=" + dividerColor + ", activeIndicatorColor=" + activeIndicatorColor + ", itemTextAppearance=" + itemTextAppearance + ")";
   }
}
