package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

/**
 * Holds the styling attributes of a calendar item.
 */
public final class CalendarItemStyle {

  public final ColorStateList fillColor;
  public final ColorStateList textColor;
  public final ColorStateList strokeColor;
  public final int strokeWidth;
  public final RoundedCornerShapeBuilder shapeAppearance;
  public final Rect insets;

  public CalendarItemStyle(
      ColorStateList fillColor,
      ColorStateList textColor,
      ColorStateList strokeColor,
      int strokeWidth,
      RoundedCornerShapeBuilder shapeAppearance,
      Rect insets) {
    Preconditions.checkArgumentNonnegative(insets.left);
    Preconditions.checkArgumentNonnegative(insets.top);
    Preconditions.checkArgumentNonnegative(insets.right);
    Preconditions.checkArgumentNonnegative(insets.bottom);
    this.insets = insets;
    this.textColor = textColor;
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.shapeAppearance = shapeAppearance;
  }

  public static CalendarItemStyle create(Context context, int styleResId) {
    Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");

    TypedArray a =
        context.obtainStyledAttributes(styleResId, StyleResources.MaterialCalendarItem);

    int insetLeft =
        a.getDimensionPixelOffset(StyleResources.MaterialCalendarItem_android_insetLeft, 0);
    int insetTop = a.getDimensionPixelOffset(StyleResources.MaterialCalendarItem_android_insetTop, 0);
    int insetRight =
        a.getDimensionPixelOffset(StyleResources.MaterialCalendarItem_android_insetRight, 0);
    int insetBottom =
        a.getDimensionPixelOffset(StyleResources.MaterialCalendarItem_android_insetBottom, 0);
    Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);

    ColorStateList fillColor =
        ColorResources.getColorStateList(context, a, StyleResources.MaterialCalendarItem_itemFillColor);

    ColorStateList textColor =
        ColorResources.getColorStateList(context, a, StyleResources.MaterialCalendarItem_itemTextColor);
    ColorStateList strokeColor = ColorResources.getColorStateList(
        context, a, StyleResources.MaterialCalendarItem_itemStrokeColor);
    int strokeWidth =
        a.getDimensionPixelSize(StyleResources.MaterialCalendarItem_itemStrokeWidth, 0);

    RoundedCornerShapeBuilder shapeAppearanceModel =
        RoundedCornerShapeBuilder.builder(
                context,
                a.getResourceId(StyleResources.MaterialCalendarItem_itemShapeAppearance, 0),
                a.getResourceId(
                    StyleResources.MaterialCalendarItem_itemShapeAppearanceOverlay, 0))
            .build();

    a.recycle();
    return new CalendarItemStyle(
        fillColor, textColor, strokeColor, strokeWidth, shapeAppearanceModel, insets);
  }

  /** Returns the bottom inset of the item's content. */
  public int getBottomInset() {
    return insets.bottom;
  }

  /** Returns the top inset of the item's content. */
  public int getTopInset() {
    return insets.top;
  }

  /**
   * Applies the style to a {@link TextView}, using the style's own colors.
   *
   * @param day The TextView to style.
   */
  public void applyTo(TextView day) {
    applyWithColors(day, null, null);
  }

  /**
   * Applies the style to a {@link TextView}, optionally using a different fill color and a
   * different text color.
   *
   * @param day The TextView to style.
   * @param otherFillColor A {@link ColorStateList} to use instead of the fillColor associated
   *     with this style. If passed null, the style's original fillColor will be used instead.
   * @param otherTextColor A {@link ColorStateList} to use instead of the textColor associated
   *     with this style. If passed null, the style's original textColor will be used instead.
   */
  public void applyWithColors(
      TextView day,
      ColorStateList otherFillColor,
      ColorStateList otherTextColor) {
    ShapeDrawable2 shapeDrawable = new ShapeDrawable2();
    ShapeDrawable2 defaultFillMask = new ShapeDrawable2();
    shapeDrawable.setShapeAppearanceModel(shapeAppearance);
    defaultFillMask.setShapeAppearanceModel(shapeAppearance);
    shapeDrawable.setFillColor(
        otherFillColor != null
            ? otherFillColor
            : fillColor);
    shapeDrawable.setStroke(strokeWidth, strokeColor);
    day.setTextColor(
        otherTextColor != null
            ? otherTextColor
            : textColor);

    RippleDrawable drawable =
        new RippleDrawable(textColor.withAlpha(30),
        shapeDrawable,
        defaultFillMask);
    ViewCompat.setBackground(
        day, new InsetDrawable(drawable, insets.left, insets.top, insets.right, insets.bottom));
  }
}
