/*
 * Measures a string's width and ascent with a shared TextPaint and caches both values until they
 * are marked dirty. Setting a TextAppearance updates the paint, marks the cache dirty and notifies
 * a weakly held TextStateCallback; some font results do the same. The cache is not keyed by
 * string, so it holds whatever string was measured last.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class TextMeasurer2 {
    /**
     * Held weakly so the measurer does not keep the callback's owner alive, and each use checks it
     * for null.
     */
    public WeakReference<TextStateCallback> callbackRef;
    public final TextAppearanceFontCallback fontCallback;
    public final TextPaint paint;
    public TextAppearance textAppearance;
    public float textHeight;
    public boolean needsMeasure;
    public float textWidth;

    public TextMeasurer2(TextStateCallback textStateCallback) {
        boolean bl = true;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new TextPaint(1);
        this.fontCallback = new TextAppearanceFontCallback(){

            @Override
            public void onFontRetrievalFailed(int n) {
                needsMeasure = true;
                TextStateCallback callback = TextMeasurer2.this.callbackRef.get();
                if (callback != null) {
                    callback.onTextUpdated();
                }
            }

            @Override
            public void onFontRetrieved(Typeface typeface, boolean bl) {
                // When bl is true nothing changes and no one is notified; otherwise the cache is
                // marked dirty and the callback is told.
                if (!bl) {
                    needsMeasure = true;
                    TextStateCallback callback = TextMeasurer2.this.callbackRef.get();
                    if (callback != null) {
                        callback.onTextUpdated();
                    }
                }
            }
        };
        // Starts dirty, so the first width or height request does a measurement.
        this.needsMeasure = bl;
        this.callbackRef = new WeakReference<>(null);
        this.setCallback(textStateCallback);
    }

    public final float measureAscent(String string) {
        if (string == null) {
            return 0.0f;
        }
        // The string only decides between 0 and a measurement, since the ascent comes from the
        // paint's font metrics and not from the string's content. The ascent is negative above the
        // baseline, so abs turns it into a positive height.
        return Math.abs(this.paint.getFontMetrics().ascent);
    }

    public final float measureTextWidth(CharSequence charSequence) {
        if (charSequence == null) {
            return 0.0f;
        }
        return this.paint.measureText(charSequence, 0, charSequence.length());
    }

    public TextAppearance getTextAppearance() {
        return this.textAppearance;
    }

    /**
     * Once the cache is clean, a call with a different string still returns the last measured
     * value.
     */
    public float getTextHeight(String string) {
        if (!this.needsMeasure) {
            return this.textHeight;
        }
        this.measure(string);
        return this.textHeight;
    }

    public TextPaint getPaint() {
        return this.paint;
    }

    public float getTextWidth(String string) {
        if (!this.needsMeasure) {
            return this.textWidth;
        }
        this.measure(string);
        return this.textWidth;
    }

    public final void measure(String string) {
        this.textWidth = this.measureTextWidth(string);
        this.textHeight = this.measureAscent(string);
        this.needsMeasure = false;
    }

    public void setCallback(TextStateCallback textStateCallback) {
        this.callbackRef = new WeakReference<TextStateCallback>(textStateCallback);
    }

    public void setTextAppearance(TextAppearance appearance, Context context) {
        TextStateCallback textStateCallback;
        // Setting the same appearance again does nothing. Setting null clears it and still
        // notifies the callback, but leaves the cache as it is.
        if (this.textAppearance != appearance) {
            this.textAppearance = appearance;
            if (appearance != null) {
                appearance.updateMeasureState(context, this.paint, this.fontCallback);
                textStateCallback = this.callbackRef.get();
                if (textStateCallback != null) {
                    // The callback's drawable state is copied into the paint between the measure
                    // update and the draw update, so the draw update sees the current state.
                    this.paint.drawableState = textStateCallback.getState();
                }
                appearance.updateDrawState(context, this.paint, this.fontCallback);
                this.needsMeasure = true;
            }
            if ((textStateCallback = this.callbackRef.get()) != null) {
                textStateCallback.onTextUpdated();
                textStateCallback.onStateChange(textStateCallback.getState());
            }
        }
    }

    public void setMeasureDirty(boolean bl) {
        this.setNeedsMeasure(bl);
    }

    public void setNeedsMeasure(boolean bl) {
        this.needsMeasure = bl;
    }

    public void updateDrawState(Context context) {
        // Needs a non-null appearance from setTextAppearance first.
        this.textAppearance.updateDrawState(context, this.paint, this.fontCallback);
    }

    public static interface TextStateCallback {
        int[] getState();

        boolean onStateChange(int[] state);

        void onTextUpdated();
    }
}
