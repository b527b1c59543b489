/*
 * Makes the seek bar appear to accessibility services as a standard SeekBar and lets them move it.
 * Events and node info report the SeekBar class name, and events also carry an item count taken
 * from seekBar.a.b and the current progress. When BuildChecks.isSupported() holds and the view is
 * enabled, scroll actions step the progress by a twentieth of seekBar.a.b.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class SeekBarAccessibilityDelegate extends View.AccessibilityDelegate {
    public final CastSeekBar seekBar;

    public SeekBarAccessibilityDelegate(CastSeekBar bar, DelegateMarker marker) {
        super();
        this.seekBar = bar;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(view, event);
        event.setClassName(SeekBar.class.getName());
        event.setItemCount(seekBar.a.b);
        event.setCurrentItemIndex(seekBar.getProgress());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setClassName(SeekBar.class.getName());
        if (BuildChecks.isSupported() && view.isEnabled()) {
            // 4096 and 8192 are the AccessibilityNodeInfo scroll-forward and scroll-backward
            // action ids, which performAccessibilityAction handles below.
            info.addAction(4096);
            info.addAction(8192);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle args) {
        if (!view.isEnabled()) {
            return false;
        }
        if (super.performAccessibilityAction(view, action, args)) {
            return true;
        }
        if (BuildChecks.isSupported() && (action == 4096 || action == 8192)) {
            CastSeekBar seekBar = this.seekBar;
            CastSeekBar.b(seekBar);
            // Integer division: 200 gives a step of 10, so scroll-forward adds 10 and
            // scroll-backward subtracts 10. Any value under 20 gives a step of 0.
            int stepSize = seekBar.a.b / 20;
            int offset = action != 8192 ? stepSize : -stepSize;
            CastSeekBar.a(seekBar, seekBar.getProgress() + offset);
            CastSeekBar.c(seekBar);
            return true;
        }
        return false;
    }
}
