/*
 * Animation listener that, as an enter animation starts, passes the animated view and the
 * presenter's extra info background and scroll view to ToolbarHelper.show. Unlike the exit
 * listener, it does not touch the upsell banner, so showUpsellBanner alone controls that banner.
 * End and repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ScrollView;

/**
 * Shows the animated view and the extra info views when the animation starts.
 */
public final class ShowOnStartListener implements Animation.AnimationListener {

    public final View view;
    public final ImageGalleryPresenter presenter;

    public ShowOnStartListener(View view, ImageGalleryPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // These run at the start rather than the end, so the views are shown while they animate
        // in.
        ToolbarHelper.show(view);
        View extraInfoBackground = ((ImageGalleryBinding) presenter.getBinding()).extraInfoBackground;
        ToolbarHelper.show(extraInfoBackground);
        ScrollView scrollView = ((ImageGalleryBinding) presenter.getBinding()).scrollView;
        ToolbarHelper.show(scrollView);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // no operation
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no operation
    }

}
