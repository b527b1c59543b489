/*
 * Animation listener that, once an exit animation ends, passes the animated view and the
 * presenter's extra info background, scroll view and upsell banner to ToolbarHelper.gone. It reads
 * those views from the presenter's binding at that moment, so the binding must still exist when
 * the animation finishes. Start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ScrollView;

import com.google.android.material.card.MaterialCardView;

/**
 * Hides the animated view and the extra info views when the animation ends.
 */
public final class HideOnEndListener implements Animation.AnimationListener {

    public final View view;
    public final ImageGalleryPresenter presenter;

    public HideOnEndListener(View view, ImageGalleryPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // no operation
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animated view goes first, then the shared panels that sit with the controls; unlike
        // the enter listener, the upsell banner is also included.
        ToolbarHelper.gone(view);
        View extraInfoBackground = ((ImageGalleryBinding) presenter.getBinding()).extraInfoBackground;
        ToolbarHelper.gone(extraInfoBackground);
        ScrollView scrollView = ((ImageGalleryBinding) presenter.getBinding()).scrollView;
        ToolbarHelper.gone(scrollView);
        MaterialCardView upsellBanner = ((ImageGalleryBinding) presenter.getBinding()).upsellBanner;
        ToolbarHelper.gone(upsellBanner);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no operation
    }

}
