/*
 * Declares the operations of an Android Binder interface (IInterface) for a native ad. It covers
 * listener registration by ClientIdentity, text and price fields, images and icon, rating, aspect
 * ratio, video timing and controller, view handles, extras, event tracking and destroy.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface NativeAdApi extends IInterface {
    void registerListener(ClientIdentity clientIdentity);

    boolean isEnabled();

    void unregisterListener(ClientIdentity clientIdentity);

    String getTitle();

    List getImages();

    String getAdvertiser();

    void trackEvent(ClientIdentity clientIdentity, ClientIdentity clientIdentity2, ClientIdentity clientIdentity3);

    void destroy();

    boolean hasVideo();

    double getStarRating();

    float getAspectRatio();

    float getCurrentTime();

    float getDuration();

    Bundle getExtras();

    AdVersion getVideoController();

    NamedItemsService getImageInfo();

    AdHandle getIcon();

    ClientIdentity getMediaView();

    ClientIdentity getAdChoicesView();

    ClientIdentity getOverlay();

    String getStore();

    String getPrice();

    String getCallToAction();

    String getHeadline();
}
