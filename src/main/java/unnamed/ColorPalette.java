/*
 * Holds one ColorSet built from fixed packed ARGB longs through Compose's Color, and returns it
 * from getPalette.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorPalette {
    public static final ColorPalette instance = new ColorPalette();
    /**
     * The palette is built once when the class loads, so every caller gets the same ColorSet
     * object.
     */
    public static final ColorSet palette = new ColorSet(ColorKt.Color(4281823967L), ColorKt.Color(4294967295L), ColorKt.Color(4286875271L), ColorKt.Color(4294355225L), ColorKt.Color(4291743695L), ColorKt.Color(4278190080L), ColorKt.Color(4289046183L), ColorKt.Color(4294243572L), ColorKt.Color(4278190080L), ColorKt.Color(4282927434L), null);

    public final ColorSet getPalette() {
        return palette;
    }
}
