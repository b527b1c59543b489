/*
 * Reads attribute values from a Context's theme. Optional lookups fall back to the caller's
 * default when the attribute is missing or has a different type. Required lookups call
 * ErrorFormatter.raise with a message naming the caller and the attribute resource.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeAttributes {
   public static TypedValue resolveThemeValue(Context context, int messageResId) {
      TypedValue value = new TypedValue();
      // Passing true makes resolveAttribute follow references to the final value. A fresh
      // TypedValue is filled on each call, and null is returned when the theme has no such
      // attribute.
      return context.getTheme().resolveAttribute(messageResId, value, true) ? value : null;
   }

   public static boolean resolveThemeBoolean(Context context, int booleanId, boolean messageResId) {
      TypedValue value = resolveThemeValue(context, booleanId);
      // The third argument is the fallback. A resolved value of type 18 returns data != 0, so data
      // 0 gives false. A missing attribute or any other type returns the fallback unchanged.
      return value != null && value.type == 18 ? value.data != 0 : messageResId;
   }

   public static int resolveThemeInt(Context context, int result, int messageResId) {
      TypedValue value = resolveThemeValue(context, result);
      // Only a value of type 16 returns its data. For example, an attribute that resolves to
      // another type returns the third argument.
      return value != null && value.type == 16 ? value.data : messageResId;
   }

   public static int resolveRequiredThemeInt(Context context, int attributeResId, String message) {
      // Returns the raw data field whatever the resolved type is.
      return resolveRequiredThemeValue(context, attributeResId, message).data;
   }

   public static TypedValue resolveRequiredThemeValue(Context context, int attributeResId, String message) {
      TypedValue value = resolveThemeValue(context, attributeResId);
      if (value != null) {
         return value;
      } else {
         ErrorFormatter.raise("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{message, context.getResources().getResourceName(attributeResId)});
         return null;
      }
   }

   public static TypedValue resolveRequiredViewThemeValue(View view, int attributeResId) {
      // The view's canonical class name fills the first placeholder of the error message.
      return resolveRequiredThemeValue(view.getContext(), attributeResId, view.getClass().getCanonicalName());
   }
}
