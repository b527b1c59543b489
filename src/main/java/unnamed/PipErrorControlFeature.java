/*
 * Singleton control that creates the error overlay for the picture-in-picture player under a fixed
 * skin key.
 */
package unnamed;

public final class PipErrorControlFeature implements SeekBarControl {

    public static final PipErrorControlFeature INSTANCE = new PipErrorControlFeature();

    @Override
    public String getSkinKey() {
        return "base.pictureinpicture.errorControl";
    }

    @Override
    public PipErrorControl createSkin(ColorSet localContext, ThreeColorState localSystemConfiguration,
            StickyColorScheme localTheme, PlayerTextStyles localTypographyScale, PlayerShapes localShapes) {
        // All five arguments are null-checked, though only the color set and the typography scale
        // feed the control.
        localContext.getClass();
        localSystemConfiguration.getClass();
        localTheme.getClass();
        localTypographyScale.getClass();
        localShapes.getClass();
        // Uses the primary and secondary colors and the caption style; the remaining arguments are
        // passed as given.
        return new PipErrorControl(localContext.getPrimary(), localContext.getSecondary(), localTypographyScale.getCaption(), 0.0f, 8, null);
    }
}
