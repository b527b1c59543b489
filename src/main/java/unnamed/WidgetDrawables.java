/*
 * Creates tinted copies of drawable resources. It wraps and mutates the drawable, sets the tint
 * mode to SRC_IN, and applies either a color state list resource or a two-state list built from a
 * theme attribute or a fallback color.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

public abstract class WidgetDrawables {
    public static final TaggedLogger logger = new TaggedLogger("WidgetUtil");

    public static Drawable tintDrawableWithForeground(Context context, int tintColorRes, int drawableRes) {
        // Passes the theme's colorForeground as the attribute. That attribute is used only when
        // tintColorRes is 0.
        return tintDrawable(context, tintColorRes, drawableRes, android.R.attr.colorForeground, 0);
    }

    public static Drawable tintDrawable(Context context, int tintColorRes, int drawableRes, int colorAttr, int fallbackColorRes) {
        ColorStateList colorStateList;
        // mutate() gives this drawable its own state, so tinting it does not change other users of
        // the same resource.
        Drawable wrap = DrawableCompat.wrap(context.getResources().getDrawable(drawableRes).mutate());
        // SRC_IN keeps the drawable's shape and alpha and replaces its color with the tint.
        DrawableCompat.setTintMode(wrap, PorterDuff.Mode.SRC_IN);
        // Precedence is the tint resource first, then the theme attribute, then the fallback color
        // resource.
        if (tintColorRes != 0) {
            colorStateList = ContextCompat.getColorStateList(context, tintColorRes);
        } else {
            int color;
            if (colorAttr != 0) {
                // The attribute is resolved against the context's theme. A missing value yields
                // color 0, and the array is recycled right after reading.
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{colorAttr});
                color = obtainStyledAttributes.getColor(0, 0);
                obtainStyledAttributes.recycle();
            } else {
                // Used only when both tintColorRes and colorAttr are 0, so fallbackColorRes must
                // then be a valid color resource.
                color = ContextCompat.getColor(context, fallbackColorRes);
            }
            // Disabled state uses the same color at half alpha.
            colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-16842910}}, new int[]{color, ColorUtils.setAlphaComponent(color, 128)});
        }
        // The tint list is set on the wrapped drawable, which is returned in place of the original
        // resource drawable.
        DrawableCompat.setTintList(wrap, colorStateList);
        return wrap;
    }
}
