/*
 * A FrameLayout that carries one RoktLayoutDimensionCallBack reference, set and read through a
 * plain getter and setter; its three constructors only forward to the matching FrameLayout
 * constructors.
 */
package com.mparticle.rokt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class RoktEmbeddedView extends FrameLayout {
    public RoktEmbeddedView(Context context) {
        super(context);
    }

    public final RoktLayoutDimensionCallBack getDimensionCallBack() {
        return this.dimensionCallBack;
    }


    public final void setDimensionCallBack(RoktLayoutDimensionCallBack value) {
        this.dimensionCallBack = value;
    }

    public RoktEmbeddedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RoktEmbeddedView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Null until setDimensionCallBack is called; nothing in this class invokes it.
     */
    private RoktLayoutDimensionCallBack dimensionCallBack;
}
