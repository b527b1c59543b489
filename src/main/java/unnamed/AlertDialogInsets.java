/*
 * Works out the pixel insets around a themed dialog background and wraps a drawable in them.
 * getBackgroundInsets reads four relative insets from the style, each with a default dimension as
 * fallback, and turns start and end into left and right for the layout direction;
 * createInsetDrawable then applies such a Rect to a drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

public abstract class AlertDialogInsets {

    public static Rect getBackgroundInsets(Context context, int defaultStyleAttr, int defaultStyleRes) {
        // No attribute set is passed, so values come only from the theme attribute
        // defaultStyleAttr or the style defaultStyleRes.
        TypedArray attributes = com.google.android.material.internal.ThemeEnforcement.obtainStyledAttributes(
            context,
            null,
            R.styleable.MaterialAlertDialog,
            defaultStyleAttr,
            defaultStyleRes
        );

        int insetFallback = context.getResources().getDimensionPixelSize(DimensionResources.mtrl_alert_dialog_background_inset_start);
        int insetStart = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetStart, insetFallback);

        insetFallback = context.getResources().getDimensionPixelSize(DimensionResources.mtrl_alert_dialog_background_inset_top);
        int insetTop = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop, insetFallback);

        insetFallback = context.getResources().getDimensionPixelSize(DimensionResources.mtrl_alert_dialog_background_inset_end);
        int insetEnd = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd, insetFallback);

        insetFallback = context.getResources().getDimensionPixelSize(DimensionResources.mtrl_alert_dialog_background_inset_bottom);
        int insetBottom = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom, insetFallback);

        // Recycle only after all four reads, since a recycled TypedArray must not be read again.
        attributes.recycle();
        boolean isRtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        // In right-to-left layouts start lies on the right: insetStart 24 and insetEnd 16 give
        // left 16 and right 24, while left-to-right gives left 24 and right 16.
        return new Rect(
            isRtl ? insetEnd : insetStart,
            insetTop,
            isRtl ? insetStart : insetEnd,
            insetBottom
        );
    }

    public static InsetDrawable createInsetDrawable(Drawable drawable, Rect insets) {
        return new InsetDrawable(drawable, insets.left, insets.top, insets.right, insets.bottom);
    }

}
