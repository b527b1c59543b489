/*
 * Shows or hides a cast route button. Each setEnabled call recomputes visibility from a remembered
 * shown flag, or from whether the media router has a route matching the button's selector. Because
 * setVisibility records that flag, a button that has been shown stays shown on later setEnabled
 * calls until something sets a different visibility.
 */
package com.evtetec.media.controls.chromecast;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;

/**
 * A {@link MediaRouteButton} that is only shown while it was made visible or a route is available.
 */
public final class MediaRouteButtonExtended extends MediaRouteButton {
    /**
     * Router for this context, obtained once per instance in every constructor and queried on each
     * setEnabled call.
     */
    @NonNull
    public final MediaRouter router;
    /**
     * True only while the last setVisibility call passed VISIBLE; false before any call.
     */
    public boolean visible;

    public MediaRouteButtonExtended(@NonNull final Context context) {
        super(context);
        this.router = MediaRouter.getInstance(getContext());
    }

    public MediaRouteButtonExtended(@NonNull final Context context,
                                    @Nullable final AttributeSet attrs) {
        super(context, attrs);
        this.router = MediaRouter.getInstance(getContext());
    }

    public MediaRouteButtonExtended(@NonNull final Context context,
                                    @Nullable final AttributeSet attrs,
                                    final int defStyle) {
        super(context, attrs, defStyle);
        this.router = MediaRouter.getInstance(getContext());
    }

    public final boolean isRouteAvailable() {
        // The flag leaves out the default route, so the default route alone does not make the
        // button appear.
        return visible || router.isRouteAvailable(getRouteSelector(), MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE);
    }

    /**
     * Updates button visibility on enabled property change.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        setVisibility(isRouteAvailable() ? VISIBLE : GONE);
    }

    /**
     * Remembers whether the button is currently shown.
     */
    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        this.visible = visibility == VISIBLE;
    }
}
