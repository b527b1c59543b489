/*
 * Helpers for views whose background is a ShapeDrawable2: one pushes the parent elevation into the
 * drawable and one sets its interpolation. The class also provides factories for shape strategies.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class ShapeUtils {

  public static void applyElevation(View view, ShapeDrawable2 source) {
    // Only a drawable with an elevation overlay needs the parent's elevation.
    if (source.hasElevationOverlay()) {
      source.setParentElevation(ViewElevation.getParentElevation(view));
    }
  }

  /**
   * Type 1 gives AlternateShapeStrategy; 0 and any other value fall back to RoundedShapeStrategy.
   */
  public static ShapeStrategy createByType(int type) {
    if (type == 0) {
      return createDefault();
    } else if (type == 1) {
      return new AlternateShapeStrategy();
    } else {
      return createDefault();
    }
  }

  public static ShapeStrategy createDefault() {
    return new RoundedShapeStrategy();
  }

  public static DefaultShapeStrategy createStrategy() {
    return new DefaultShapeStrategy();
  }

  public static void setInterpolation(View view, float value) {
    Drawable drawable = view.getBackground();
    // A view with any other background, or with none, is left untouched.
    if (drawable instanceof ShapeDrawable2) {
      ((ShapeDrawable2) drawable).setInterpolation(value);
    }
  }

  public static void updateElevation(View view) {
    Drawable drawable = view.getBackground();
    // Same check as setInterpolation, so a background of any other type is ignored.
    if (drawable instanceof ShapeDrawable2) {
      ShapeDrawable2 source = (ShapeDrawable2) drawable;
      applyElevation(view, source);
    }
  }
}
