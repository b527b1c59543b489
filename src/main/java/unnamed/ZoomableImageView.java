/*
 * Declares the contract for a zoomable image view: scale, rotation, scale type, display rect,
 * reset and update, plus listener setters for matrix, scale, tap, drag, fling and click events.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

public interface ZoomableImageView {
    void setOnMatrixChangeListener(OnMatrixChangedListener listener);

    /**
     * Scale is configured as three float levels, minimum, medium and maximum, each with a setter
     * and a getter, alongside the current scale from getScale and setScale.
     */
    void setMinimumScale(float minimumScale);

    float getMinimumScale();

    void setOnDoubleTapListener(OnDoubleTapListener listener);

    RectF getDisplayRect();

    void setOnLongClickListener(View.OnLongClickListener listener);

    void setZoomable(boolean zoomable);

    float getScale();

    void setOnScaleChangeListener(OnScaleChangedListener listener);

    void setOnViewTapListener(OnViewTapListener listener);

    void setMediumScale(float mediumScale);

    void setOnPhotoTapListener(OnPhotoTapListener listener);

    void setMaximumScale(float maximumScale);

    /**
     * Rotation is offered as an int setRotation plus float setRotationTo and setRotationBy.
     */
    void setRotationTo(float rotationDegree);

    ImageView.ScaleType getScaleType();

    void setRotation(int degrees);

    void setRotationBy(float rotationDegree);

    void setScale(float scale);

    void setOnSingleFlingListener(OnSingleFlingListener listener);

    void setOnClickListener(View.OnClickListener listener);

    void reset();

    void setScaleType(ImageView.ScaleType scaleType);

    void update();

    void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener);

    void setOnViewDragListener(OnViewDragListener listener);

    void setImageProvider(ScrollDirection provider);

    float getMediumScale();

    float getMaximumScale();
}
