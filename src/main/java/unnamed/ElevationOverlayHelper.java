/*
 * Tints surface colors to show elevation. The Context constructor reads the overlay switch, the
 * overlay, accent and surface colors (with false and 0 passed as fallbacks) and the display
 * density. applyOverlayIfNeeded changes a color only when overlays are on and the color, ignoring
 * alpha, equals the surface color. It then layers the overlay color at an alpha that grows with
 * elevation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public class ElevationOverlayHelper {
    /**
     * Alpha for the accent layer: 255 × 0.02 = 5.1, rounded to 5.
     */
    public static final int SHADOW_ALPHA = (int) Math.round(255.0 * 0.02);
    public final int surfaceColor;
    public final int overlayColor;
    public final int overlayAccentColor;
    public final float density;
    public final boolean enabled;

    public ElevationOverlayHelper(Context context) {
        this(
                ThemeAttributes.resolveThemeBoolean(context, ThemeAttrs.elevationOverlayEnabled, false),
                ThemeColors.getColor(context, ThemeAttrs.elevationOverlayColor, 0),
                ThemeColors.getColor(context, ThemeAttrs.elevationOverlayAccentColor, 0),
                ThemeColors.getColor(context, ThemeAttrs.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayHelper(
            boolean enabled,
            int overlayColor,
            int overlayAccentColor,
            int surfaceColor,
            float density) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.overlayAccentColor = overlayAccentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    /**
     * Converts elevation to dp by dividing by density, then computes (4.5 × ln(1 + dp) + 2) / 100,
     * capped at 1. It returns 0 when density or elevation is not positive. Example: 8 px at
     * density 1 gives ln 9 ≈ 2.197, so 4.5 × 2.197 + 2 ≈ 11.89, and alpha ≈ 0.119.
     */
    public float calculateElevationAlpha(float elevation) {
        return !(this.density <= 0.0F) && !(elevation <= 0.0F)
                ? Math.min(((float) Math.log1p((double) (elevation / this.density)) * 4.5F + 2.0F) / 100.0F, 1.0F)
                : 0.0F;
    }

    public int applyOverlay(int color, float elevation) {
        float alphaFraction = this.calculateElevationAlpha(elevation);
        int originalAlpha = Color.alpha(color);
        // The color is blended while fully opaque; its original alpha is put back on the result at
        // the end.
        color = ColorUtils.setAlphaComponent(color, 255);
        color = ThemeColors.layer(color, this.overlayColor, alphaFraction);
        // The accent is added only when some overlay was applied and an accent color is set.
        if (alphaFraction > 0.0F && this.overlayAccentColor != 0) {
            color = ThemeColors.compositeColors(color, ColorUtils.setAlphaComponent(this.overlayAccentColor, SHADOW_ALPHA));
        }

        return ColorUtils.setAlphaComponent(color, originalAlpha);
    }

    public int applyOverlayIfNeeded(
            int color,
            float elevation) {
        return this.enabled && this.isSurfaceColor(color) ? this.applyOverlay(color, elevation) : color;
    }

    public int applyOverlayToSurface(float elevation) {
        return this.applyOverlayIfNeeded(this.surfaceColor, elevation);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Forces alpha to 255 before comparing, so a translucent version of the surface color also
     * counts as surface.
     */
    public final boolean isSurfaceColor(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor;
    }
}
