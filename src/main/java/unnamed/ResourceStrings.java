/*
 * Wraps an Android Context to fetch plain strings, formatted strings, string arrays and plural
 * strings by resource id. A getClass() call throws NullPointerException whenever an argument array
 * or a returned value is null.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;

public final class ResourceStrings {
   public final Context context;

   public ResourceStrings(Context context) {
      super();
      this.context = context;
   }

   public final String getString(int resId) {
      String string = this.context.getString(resId);
      string.getClass();
      return string;
   }

   public final String getFormattedString(int resId, Object... formatArgs) {
      formatArgs.getClass();
      // The format args are copied with Arrays.copyOf and then passed on as varargs.
      String string = this.context.getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
      string.getClass();
      return string;
   }

   public final String[] getStringArray2(int resId) {
      String[] stringArray = this.context.getResources().getStringArray(resId);
      stringArray.getClass();
      return stringArray;
   }

   public final String getQuantityString2(int resId, int quantity, Object... formatArgs) {
      formatArgs.getClass();
      // quantity only picks the plural form under the locale's rules. formatArgs fill the
      // placeholders, so a count that appears in the text must also be among the args.
      String quantityString = this.context.getResources().getQuantityString(resId, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
      quantityString.getClass();
      return quantityString;
   }
}
