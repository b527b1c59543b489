/*
 * A frame layout that hosts one inflated child layout and binds it through a KeyedSource. The
 * constructor reads an optional layout resource from the XML attributes and inflates it without
 * attaching it. bind later swaps in the source's layout when the id differs, builds a view holder
 * from the inflated view, binds it with the source's key, and attaches the view only if it is not
 * already a child. inflatedView and inflateLayoutId are the state shared by these steps.
 */
package com.evtetec.pinwheel.v2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import io.reactivex.Observable;

import unnamed.KeyedSource;
import unnamed.PinwheelV2Styleable;

/**
 * A helper class for building a custom view out of a layout;
 * pass an inflate layout attr in the xml layout and the item layout id in the adapter.
 */
public final class PinwheelCustomViewV2 extends FrameLayout {

    public int inflateLayoutId;
    /**
     * Refers to the frame itself until a layout is inflated, either in the constructor or in bind.
     */
    public View inflatedView = this;

    public PinwheelCustomViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, PinwheelV2Styleable.PinwheelCustomView, 0, 0);

        try {
            // A value of -1 means no layout attribute was given. The finally block recycles the
            // array even if the read throws.
            inflateLayoutId = typedArray.getResourceId(PinwheelV2Styleable.PinwheelCustomView_inflateLayout, -1);
        } finally {
            typedArray.recycle();
        }

        if (inflateLayoutId != -1) {
            // The view is inflated but not attached here; bind does the attaching.
            inflatedView = inflate(inflateLayoutId);
        }
    }

    // Kotlin default-argument bridge: clearOnBind defaults to true when bit 2 of the mask is set.
    public static Observable bind$default(PinwheelCustomViewV2 view, KeyedSource source, boolean clearOnBind,
                                          int mask, Object unused) {
        // When bit 2 of the mask is set, clearing is forced on. For example, mask 2 calls
        // bind(source, true) whatever clearOnBind was.
        return view.bind(source, (mask & 2) != 0 ? true : clearOnBind);
    }

    public final View inflate(final int layoutId) {
        // Passing this as the parent resolves the root's layout params against FrameLayout, while
        // false keeps the view detached.
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    public final Observable bind(final KeyedSource source, final boolean clearOnBind) {
        if (clearOnBind) {
            removeAllViews();
        }

        // The view is inflated again only when the layout id changes; the same id reuses the
        // existing view.
        if (inflateLayoutId != source.getSource().getLayoutId()) {
            inflatedView = inflate(source.getSource().getLayoutId());
            inflateLayoutId = source.getSource().getLayoutId();
        }

        final Observable bound =
                source.getSource().bindViewHolder(source.getSource().createViewHolder(inflatedView), source.getKey());

        // A view that already has a parent cannot be added again, so the view is added only when
        // it is missing, for example after removeAllViews.
        if (indexOfChild(inflatedView) == -1) {
            addView(inflatedView);
        }

        return bound;
    }

    public final int getInflateLayoutId() {
        return inflateLayoutId;
    }

    public final View getInflatedView$v2() {
        return inflatedView;
    }

    public final void setInflateLayoutId(int inflateLayoutId) {
        this.inflateLayoutId = inflateLayoutId;
    }

    public final void setInflatedView$v2(View inflatedView) {
        this.inflatedView = inflatedView;
    }

}
