/*
 * Paints soft shadows: drawCornerShadow fills an arc wedge with a radial gradient and
 * drawEdgeShadow fills a rectangle with a vertical linear gradient. Both use three alpha levels of
 * one base color from setBaseColor and apply the caller's matrix inside save and restore, leaving
 * the canvas state as it was.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

/**
 * Draws corner and edge shadows with the help of gradients.
 */
public class ShadowPainter {
  /**
   * Static, so all instances share these arrays; each draw rewrites them right before building its
   * gradient.
   */
  public static final int[] edgeColors = new int[3];
  public static final float[] edgePositions = new float[] {0.0f, 0.5f, 1f};
  public static final int[] cornerColors = new int[4];
  public static final float[] cornerPositions = new float[] {0.0f, 0.0f, 0.5f, 1f};
  public int innerColor;
  public int middleColor;
  public int outerColor;

  public final Path cornerPath = new Path();
  public final Paint clipPaint = new Paint();
  public final Paint basePaint = new Paint();
  public final Paint cornerPaint;
  public final Paint edgePaint;

  public ShadowPainter() {
    this(Color.BLACK);
  }

  /** Constructor using a custom color for the shadow. */
  public ShadowPainter(int baseColor) {
    setBaseColor(baseColor);
    clipPaint.setColor(Color.TRANSPARENT);
    cornerPaint = new Paint(Paint.DITHER_FLAG);
    cornerPaint.setStyle(Paint.Style.FILL);
    edgePaint = new Paint(cornerPaint);
  }

  public void drawCornerShadow(
      Canvas canvas,
      Matrix matrix,
      RectF bounds,
      int cornerSize,
      float startAngle,
      float sweepAngle) {
    // A negative sweep paints the inner stroke: colors run outer to inner, the bounds are not
    // inflated and no wedge is clipped out.
    boolean drawingInnerStroke = sweepAngle < 0;
    Path drawPath = cornerPath;
    if (drawingInnerStroke) {
      cornerColors[0] = 0;
      cornerColors[1] = outerColor;
      cornerColors[2] = middleColor;
      cornerColors[3] = innerColor;
    } else {
      // Calculate clip bounds
      drawPath.rewind();

      drawPath.moveTo(bounds.centerX(), bounds.centerY());
      drawPath.arcTo(bounds, startAngle, sweepAngle);
      drawPath.close();
      // Grows the caller's RectF by cornerSize on each side, so the passed bounds are modified in
      // place.
      bounds.inset(-cornerSize, -cornerSize);

      cornerColors[0] = 0;
      cornerColors[1] = innerColor;
      cornerColors[2] = middleColor;
      cornerColors[3] = outerColor;
    }
    float radius = bounds.width() / 2f;
    // Stops before building a gradient, since RadialGradient rejects a radius that is not
    // positive.
    if (radius <= 0f) {
      return;
    }
    // Example: inflated width 40 gives radius 20; with cornerSize 10 the proportion is 0.5, so
    // positions become 0, 0.5, 0.75, 1.
    float cornerProportion = 1f - ((float) cornerSize) / radius;

    cornerPositions[1] = cornerProportion;
    cornerPositions[2] = cornerProportion + ((1f - cornerProportion) / 2f);
    RadialGradient shader =
        new RadialGradient(
            bounds.centerX(),
            bounds.centerY(),
            radius,
            cornerColors,
            cornerPositions,
            Shader.TileMode.CLAMP);

    cornerPaint.setShader(shader);

    canvas.save();
    canvas.concat(matrix);
    // Squashes the circular gradient vertically by height over width, so non-square bounds get an
    // elliptical shadow.
    canvas.scale(1f, bounds.height() / bounds.width());

    if (!drawingInnerStroke) {
      // Excludes the original corner wedge so only the ring outside it is shaded.
      canvas.clipPath(drawPath, Region.Op.DIFFERENCE);
      canvas.drawPath(drawPath, clipPaint);
    }
    canvas.drawArc(bounds, startAngle, sweepAngle, true, cornerPaint);

    canvas.restore();
  }

  public void drawEdgeShadow(Canvas canvas, Matrix matrix, RectF bounds, int offset) {
    // Together these extend the top upward by offset and keep the bottom: top 10, bottom 20 and
    // offset 5 end as top 5, bottom 20.
    bounds.bottom += offset;
    bounds.offset(0, -offset);

    edgeColors[0] = outerColor;
    edgeColors[1] = middleColor;
    edgeColors[2] = innerColor;
    LinearGradient shader =
        new LinearGradient(
            bounds.left,
            bounds.top,
            bounds.left,
            bounds.bottom,
            edgeColors,
            edgePositions,
            Shader.TileMode.CLAMP);
    edgePaint.setShader(shader);

    canvas.save();
    canvas.concat(matrix);
    canvas.drawRect(bounds, edgePaint);

    canvas.restore();
  }

  public Paint getBasePaint() {
    return basePaint;
  }

  public void setBaseColor(@ColorInt int baseColor) {
    // Alphas 68, 20 and 0 give the inner, middle and fully transparent outer tones; basePaint
    // takes the inner tone.
    innerColor = ColorUtils.setAlphaComponent(baseColor, 68);
    middleColor = ColorUtils.setAlphaComponent(baseColor, 20);
    outerColor = ColorUtils.setAlphaComponent(baseColor, Color.alpha(Color.TRANSPARENT));
    basePaint.setColor(innerColor);
  }
}
