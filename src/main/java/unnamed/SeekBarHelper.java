/*
 * Draws tick markers over a seek bar and builds its state-description text, treating progress and
 * max as milliseconds. getStateDescription picks one of three string resources by whether progress
 * is at the start, at the end or in between, and fills it with formatDuration text. formatDuration
 * joins hour, minute and second plurals from formatQuantity, which returns an empty string for a
 * zero count.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.SeekBar;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public abstract class SeekBarHelper {
    // Draws a narrow tick at each percentage whose flag is false, centred vertically in the view.
    public static final void drawMarkers(Canvas canvas, List list, View view, int markerColor, Paint paint, int markerHeight, float horizontalInset) {
        canvas.getClass();
        view.getClass();
        paint.getClass();
        if (list == null || list.isEmpty()) {
            return;
        }
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        // Track width leaves out both paddings and the inset on each side; width 500, paddings 20
        // and inset 10 give 440.
        float width = ((view.getWidth() - view.getPaddingStart()) - view.getPaddingEnd()) - (horizontalInset * 2.0f);
        float halfHeight = markerHeight / 2.0f;
        // The marker spans half its height on each side of the drawing rect's centre; a rect from
        // 0 to 40 with height 10 gives 15 and 25.
        float markerTop = ((rect.top + rect.bottom) / 2.0f) - halfHeight;
        float markerBottom = halfHeight + ((rect.top + rect.bottom) / 2.0f);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            // Each element must be a Pair of a Number and a Boolean, or the casts throw.
            int percent = ((Number) pair.getFirst()).intValue();
            if (!((Boolean) pair.getSecond()).booleanValue()) {
                // Scales the percent across the track, adds half the start padding and moves left
                // 2.5 to centre the 5-wide rectangle; width 440, 50 percent and padding 20 give
                // 227.5.
                float markerX = ((width * percent) / 100.0f) + (view.getPaddingStart() / 2.0f) - 2.5f;
                paint.setColor(markerColor);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(8.0f);
                canvas.drawRect(markerX, markerBottom, markerX + 5.0f, markerTop, paint);
            }
        }
    }

    public static final String getStateDescription(SeekBar seekBar, int progress) {
        String string;
        seekBar.getClass();
        // With max 0 and progress 0 the start text wins, since that check comes first.
        int remaining = seekBar.getMax() - progress;
        if (progress <= 0) {
            Resources resources = seekBar.getResources();
            int resId = StringResourceIds11.seek_bar_state_description_start;
            Object[] formatArgs = new Object[1];
            Resources argResources = seekBar.getResources();
            argResources.getClass();
            formatArgs[0] = formatDuration(argResources, remaining);
            string = resources.getString(resId, formatArgs);
        } else if (remaining <= 0) {
            Resources resources = seekBar.getResources();
            int resId = StringResourceIds11.seek_bar_state_description_end;
            Object[] formatArgs = new Object[1];
            Resources argResources = seekBar.getResources();
            argResources.getClass();
            formatArgs[0] = formatDuration(argResources, progress);
            string = resources.getString(resId, formatArgs);
        } else {
            Resources resources = seekBar.getResources();
            int resId = StringResourceIds11.seek_bar_state_description;
            Object[] formatArgs = new Object[2];
            Resources firstArgResources = seekBar.getResources();
            firstArgResources.getClass();
            formatArgs[0] = formatDuration(firstArgResources, progress);
            Resources secondArgResources = seekBar.getResources();
            secondArgResources.getClass();
            formatArgs[1] = formatDuration(secondArgResources, remaining);
            string = resources.getString(resId, formatArgs);
        }
        string.getClass();
        return string;
    }

    public static final String formatDuration(Resources resources, int millis) {
        String string;
        if (millis > 0) {
            // Widened to long before dividing; 3725000 gives 1 hour, 2 minutes and 5 seconds.
            long duration = millis;
            // The two spaces stay even when a unit is empty, so under one hour the text starts
            // with a space.
            string = formatQuantity(resources, PluralResourceIds.time_value_hours, (int) (duration / 3600000)) + " " + formatQuantity(resources, PluralResourceIds.time_value_minutes, (int) ((duration / 60000) % 60)) + " " + formatQuantity(resources, PluralResourceIds.time_value_seconds, (int) ((duration / 1000) % 60));
        } else {
            // Zero or negative input gives an empty string, so the start or end text then gets an
            // empty argument.
            string = "";
        }
        return string;
    }

    public static final String formatQuantity(Resources resources, int resId, int quantity) {
        String quantityString;
        if (quantity > 0) {
            // The count is used both to choose the plural form and as its format argument.
            quantityString = resources.getQuantityString(resId, quantity, Integer.valueOf(quantity));
        } else {
            quantityString = "";
        }
        quantityString.getClass();
        return quantityString;
    }
}
