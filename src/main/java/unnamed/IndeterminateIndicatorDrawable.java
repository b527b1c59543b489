/*
 * Draws an indeterminate progress indicator whose moving segments come from an AnimatorDriver's
 * activeIndicators list and are painted, with the track between and around them, by an
 * IndicatorPainter. The drawable registers itself with its driver, and visibility changes start or
 * cancel that driver. When the system animation duration scale is zero and a static drawable is
 * set, that tinted drawable is drawn instead and the driver is bypassed. The two factory methods
 * differ in the driver they choose and in whether the static fallback is loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.List;

public final class IndeterminateIndicatorDrawable extends BaseIndicatorDrawable {
   /**
    * Paints the track and segments and supplies the intrinsic width and height.
    */
   public IndicatorPainter drawer;
   /**
    * Holds the active segments read by draw; assign it through setAnimator so the driver learns
    * about this drawable.
    */
   public AnimatorDriver animator;
   /**
    * Drawn in place of the animation when animations are off; while null, the animated path is
    * used even with a zero duration scale.
    */
   public Drawable staticIndicator;

   /**
    * Pairs an IndeterminateAnimator with the static vector drawable loaded from resources as the
    * no-animation fallback.
    */
   public static IndeterminateIndicatorDrawable createStaticIndeterminate(
           Context context, ProgressSpec spec, DrawerSpec drawer) {
      IndeterminateIndicatorDrawable indeterminateDrawable = new IndeterminateIndicatorDrawable(
              context, spec, drawer, new IndeterminateAnimator(spec));
      indeterminateDrawable.setStaticIndicator(VectorDrawableCompat.create(context.getResources(), DrawableResources.indeterminate_static, null));
      return indeterminateDrawable;
   }

   /**
    * Chooses the driver by spec.indeterminateAnimationType: 0 gives CircularIndeterminateDrawer
    * and any other value LinearIndeterminateDrawer; no static fallback is set here.
    */
   public static IndeterminateIndicatorDrawable createAdaptive(
           Context context, CircularSpec spec, CircularDrawer drawer) {
      final AnimatorDriver driver;
      if (spec.indeterminateAnimationType == 0) {
         driver = new CircularIndeterminateDrawer(spec);
      }else {
         driver = new LinearIndeterminateDrawer(context, spec);
      }
      return new IndeterminateIndicatorDrawable(context, spec, drawer, driver);
   }

   public IndeterminateIndicatorDrawable(
           Context context, IndicatorSpec spec, IndicatorPainter drawer,
           AnimatorDriver animator
   ) {
      super(context, spec);
      setDrawer(drawer);
      // setAnimator also registers this drawable with the driver.
      setAnimator(animator);
   }

   @Override
   public void draw(
           Canvas canvas
   ) {
      Rect clipBounds = new Rect();
      // Nothing is drawn when the bounds are empty, the drawable is hidden, or
      // Canvas.getClipBounds returns false because the clip is empty.
      if (!this.getBounds().isEmpty()) {
         if (this.isVisible()) {
            if (canvas.getClipBounds(clipBounds)) {
               if (this.isAnimationDisabled() && this.staticIndicator != null) {
                  this.staticIndicator.setBounds(this.getBounds());
                  // The fallback takes the first indicator color as its tint.
                  DrawableCompat.setTint(this.staticIndicator, this.spec.indicatorColors[0]);
                  this.staticIndicator.draw(canvas);
               } else {
                  // Saved so the restore at the end undoes the painter's canvas adjustment before
                  // other drawing uses the canvas.
                  canvas.save();
                  this.drawer.adjustCanvas(canvas, this.getBounds(), this.getGrowFraction(), this.isShowing(), this.isHiding());
                  int gapSize = this.spec.indicatorTrackGapSize;
                  int trackAlpha = this.getAlpha();
                  IndicatorPainter painter;
                  Paint trackPaint;
                  // Without a gap the whole track, fraction 0 to 1, is painted once and the
                  // segments are drawn over it.
                  if (gapSize == 0) {
                     painter = this.drawer;
                     trackPaint = this.paint;
                     painter.fillTrack(
                             canvas,
                             trackPaint,
                             0.0F,
                             1.0F,
                             this.spec.trackColor,
                             trackAlpha,
                             0
                     );
                  } else {
                     // With a gap the track is painted only outside and between segments, so
                     // activeIndicators must be non-empty here or get(0) throws.
                     IndicatorPainter.Segment firstSegment = (IndicatorPainter.Segment) animator.activeIndicators.get(0);
                     List firstSegments = animator.activeIndicators;
                     IndicatorPainter.Segment lastSegment = (IndicatorPainter.Segment) animator.activeIndicators.get(firstSegments.size() - 1);
                     painter = this.drawer;
                     // A non-circular painter gets two pieces: from 0 to the first segment's start
                     // and from the last segment's end to 1.
                     if (!(painter instanceof CircularDrawer)) {
                        painter.fillTrack(
                                canvas,
                                this.paint,
                                0.0F,
                                firstSegment.startFraction,
                                this.spec.trackColor,
                                trackAlpha,
                                gapSize
                        );
                        this.drawer.fillTrack(
                                canvas,
                                this.paint,
                                lastSegment.endFraction,
                                1.0F,
                                this.spec.trackColor,
                                trackAlpha,
                                gapSize
                        );
                     } else {
                        // The track wraps around from the last segment to the first one.
                        float trackStart = lastSegment.endFraction;
                        float firstStart = firstSegment.startFraction;
                        int trackColor = this.spec.trackColor;
                        trackPaint = this.paint;
                        trackAlpha = 0;
                        // The end is pushed past 1 so the piece crosses the start point, e.g. last
                        // end 0.8 and first start 0.1 give a track from 0.8 to 1.1.
                        painter.fillTrack(
                                canvas,
                                trackPaint,
                                trackStart,
                                1.0F + firstStart,
                                trackColor,
                                0,
                                gapSize
                        );
                     }
                  }

                  // Each segment is filled with the drawable's alpha; from the second segment on,
                  // a positive gap also paints the track from the previous segment's end to this
                  // one's start, using trackAlpha, which the circular branch has set to 0.
                  for(int i = 0; i < animator.activeIndicators.size(); ++i) {
                     IndicatorPainter.Segment segment = (IndicatorPainter.Segment) animator.activeIndicators.get(i);
                     this.drawer.fillIndicator(canvas, this.paint, segment, this.getAlpha());
                     if (i > 0 && gapSize > 0) {
                        IndicatorPainter.Segment previousSegment = (IndicatorPainter.Segment) animator.activeIndicators.get(i - 1);
                        this.drawer.fillTrack(canvas, this.paint, previousSegment.endFraction, segment.startFraction, this.spec.trackColor, trackAlpha, gapSize);
                     }
                  }

                  canvas.restore();
               }
            }
         }
      }
   }

   @Override
   public int getIntrinsicHeight() {
      // Intrinsic size comes entirely from the painter.
      return this.drawer.getPreferredHeight();
   }

   @Override
   public int getIntrinsicWidth() {
      return this.drawer.getPreferredWidth();
   }

   @Override
   public boolean setVisibleInternal(boolean visible, boolean restart, boolean animate) {
      boolean changed = super.setVisibleInternal(visible, restart, animate);
      if (this.isAnimationDisabled() && this.staticIndicator != null) {
         return this.staticIndicator.setVisible(visible, restart);
      }

      if (!this.isRunning()) {
         this.animator.cancelAnimatorImmediately();
      }

      if (visible && animate) {
         this.animator.startAnimator();
      }

      return changed;
   }

   public AnimatorDriver getAnimator() {
      return this.animator;
   }

   public IndicatorPainter getDrawer() {
      return this.drawer;
   }

   /**
    * True only when a durationScaleSource exists and reports a scale of exactly 0 for this
    * context's content resolver.
    */
   public final boolean isAnimationDisabled() {
      boolean disabled;
      if (this.durationScaleSource != null) {
         disabled = this.durationScaleSource.getDurationScale(this.context.getContentResolver()) == 0.0F;
      } else {
         disabled = false;
      }

      return disabled;
   }

   public void setAnimator(AnimatorDriver animator) {
      this.animator = animator;
      animator.registerDrawable(this);
   }

   public void setDrawer(IndicatorPainter delegate) {
      this.drawer = delegate;
   }

   public void setStaticIndicator(Drawable drawable) {
      this.staticIndicator = drawable;
   }
}
