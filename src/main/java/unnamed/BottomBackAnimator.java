/*
 * Animates a bottom-anchored view during a back gesture. Progress events shrink the view toward
 * its bottom edge. The closing paths either scale it back to 1 or slide it down by its scaled
 * height and then reset it. Durations come from the base helper's fields, and commit and slide-out
 * timing is interpolated from the back event's progress. The two maximum distances are pixel
 * amounts read once from dimension resources.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.BackEventCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class BottomBackAnimator extends BackAnimationHelper {
  public final float maxScaleXDistance;
  public final float maxScaleYDistance;

  public BottomBackAnimator(View view) {
    super(view);
    Resources resources = view.getResources();
    maxScaleXDistance = resources.getDimension(DimenIds.m3_back_progress_bottom_container_max_scale_x_distance);
    maxScaleYDistance = resources.getDimension(DimenIds.m3_back_progress_bottom_container_max_scale_y_distance);
  }

  public void playAnimation() {
    if (super.onHandleBackInvoked() == null) {
      return;
    }
    // Scale the view and all its children back to full size.
    Animator scaleUpAnimator = createScaleAnimator();
    scaleUpAnimator.setDuration(cancelDuration);
    scaleUpAnimator.start();
  }

  // Creates an animation that will scale up this view and all its children to their default
  // values.
  public final Animator createScaleAnimator() {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, 1),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 1));
    if (view instanceof ViewGroup) {
      final ViewGroup container = (ViewGroup) this.view;
      for (int i = 0; i < container.getChildCount(); i++) {
        View child = container.getChildAt(i);
        // Children get only a Y reset because applyScale changes only their Y scale. Each call
        // adds to the same set, so all of these animations start together.
        set.playTogether(ObjectAnimator.ofFloat(child, View.SCALE_Y, 1));
      }
    }
    set.setInterpolator(new FastOutSlowInInterpolator());
    return set;
  }

  public void startSlideOut(BackEventCompat backEvent, Animator.AnimatorListener listener) {
    // The bottom component slides down by its scaled height.
    float translationYDestination = view.getHeight() * view.getScaleY();
    ObjectAnimator slideDownAnimator =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, translationYDestination);
    slideDownAnimator.setInterpolator(new FastOutSlowInInterpolator());
    slideDownAnimator.setDuration(LerpUtils.lerpInt(maxDuration, minDuration, backEvent.getProgress()));
    slideDownAnimator.addListener(
            new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                view.setTranslationY(0);
                // Once the slide ends, the offset is cleared and the zero-progress scale is
                // reapplied, so a later show does not start displaced.
                applyScale(0);
              }
            });
    // The listener is optional; the internal reset listener is always attached first.
    if (listener != null) {
      slideDownAnimator.addListener(listener);
    }
    slideDownAnimator.start();
  }

  public void startCommitAnimation(BackEventCompat backEvent, Animator.AnimatorListener listener) {
    Animator scaleUpAnimator = createScaleAnimator();
    scaleUpAnimator.setDuration(LerpUtils.lerpInt(maxDuration, minDuration, backEvent.getProgress()));
    if (listener != null) {
      scaleUpAnimator.addListener(listener);
    }
    scaleUpAnimator.start();
  }

  public void onBackStarted(BackEventCompat backEvent) {
    super.onStartBackProgress(backEvent);
  }

  public void onBackProgressed(BackEventCompat backEvent) {
    // Scale is updated only when the base helper returns a non-null result for this event.
    if (super.onUpdateBackProgress(backEvent) == null) return;

    applyScale(backEvent.getProgress());
  }

  public void applyScale(float progress) {
    progress = interpolateProgress(progress);
    float width = view.getWidth();
    float height = view.getHeight();
    // Before layout, width or height can be 0, and the divisions below would then give infinite
    // fractions.
    if (width <= 0f || height <= 0f) {
      return;
    }
     // Turns the pixel maximum into a scale fraction: 24 px on a 400 px wide view is 0.06, so the
     // lerp's far end gives scaleX 0.94.
     float bottomXScaleFraction = maxScaleXDistance / width;
     float bottomYScaleFraction = maxScaleYDistance / height;

    float bottomScaleXDiff = LerpUtils.lerp(0, bottomXScaleFraction, progress);
    float bottomScaleYDiff = LerpUtils.lerp(0, bottomYScaleFraction, progress);

    float scaleXHorizontal = 1 - bottomScaleXDiff;
    float scaleY = 1 - bottomScaleYDiff;

    // Scale the container down in both directions, pivoting on its bottom edge.
    view.setScaleX(scaleXHorizontal);
    view.setPivotY(height);
    view.setScaleY(scaleY);

    if (view instanceof ViewGroup) {
      final ViewGroup container = (ViewGroup) this.view;
      for (int i = 0; i < container.getChildCount(); i++) {
        View viewToEmulate = container.getChildAt(i);

        // Pivot each child on the container's top and compensate its vertical scale.
        viewToEmulate.setPivotY(-viewToEmulate.getTop());
        // Dividing by the container's scaleY makes each child's overall vertical scale match the
        // horizontal one. For example, 0.94 / 0.97 ≈ 0.969, and times 0.97 that gives 0.94, so
        // children keep their proportions.
        viewToEmulate.setScaleY(scaleY != 0 ? scaleXHorizontal / scaleY : 1);
      }
    }
  }
}
