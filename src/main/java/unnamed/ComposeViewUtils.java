/*
 * Small Compose helpers: reading the host window id from a modifier node, detecting a Robolectric
 * run, and getting a layout's position on screen.
 */
package unnamed;

import android.os.Build;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ComposeViewUtils {
    public static final Object currentWindowId(CompositionLocalConsumerModifierNode compositionLocalConsumerModifierNode) {
        // Reads the Android View from the composition locals at this node and returns that view's
        // window id.
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(compositionLocalConsumerModifierNode, AndroidCompositionLocals_androidKt.getLocalView()).getWindowId();
    }

    public static final boolean isRobolectric() {
        // Exact match on the whole build fingerprint; any other value gives false.
        return ObjectEquality.areEqual(Build.FINGERPRINT, "robolectric");
    }

    public static final long getPositionOnScreen(LayoutCoordinates layoutCoordinates) {
        // Returns the Offset in its packed long form.
        return LayoutCoordinatesKt.positionOnScreen(layoutCoordinates);
    }
}
