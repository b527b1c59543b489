package com.evtetec.pinwheel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import io.reactivex.subjects.PublishSubject;

import unnamed.PinwheelStyleable;

/**
 * A helper class for building a custom view out of a layout;
 * pass an inflate layout attr in the xml layout and the item layout id in the adapter.
 */
public final class PinwheelCustomView extends FrameLayout {

    public int inflateLayoutId;
    /**
     * Stays this view itself when no inflateLayout attribute is set.
     */
    public View inflatedView = this;
    public final PublishSubject events;

    public PinwheelCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, PinwheelStyleable.PinwheelCustomView, 0, 0);

        try {
            // -1 marks an absent attribute. The array is recycled in finally, so it is released
            // even if the read throws.
            inflateLayoutId = typedArray.getResourceId(PinwheelStyleable.PinwheelCustomView_inflateLayout, -1);
        } finally {
            typedArray.recycle();
        }

        if (inflateLayoutId != -1) {
            // Inflated with attachToRoot false, so it is not yet a child of this view.
            inflatedView = inflate(inflateLayoutId);
        }

        events = PublishSubject.create();
    }

    public final View inflate(final int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    public final View getInflatedView$v1() {
        return inflatedView;
    }

    public final void setInflatedView$v1(View inflatedView) {
        this.inflatedView = inflatedView;
    }

}
