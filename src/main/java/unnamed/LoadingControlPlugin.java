/*
 * Stateless skin plugin, registered under the key base.loadingControl, that builds a loading
 * control colored from the given color set.
 */
package unnamed;

public final class LoadingControlPlugin implements SeekBarControl {
  public static final LoadingControlPlugin INSTANCE = new LoadingControlPlugin();

  public LoadingControlPlugin() {
  }

  @Override // unnamed.SeekBarControl
  public String getSkinKey() {
    return "base.loadingControl";
  }

  @Override // unnamed.SeekBarControl
  public LoadingControl createSkin(ColorSet colorStrings, ThreeColorState playerColors, StickyColorScheme playerStates, PlayerTextStyles textSizes, PlayerShapes buttonSizes) {
    colorStrings.getClass();
    playerColors.getClass();
    playerStates.getClass();
    textSizes.getClass();
    buttonSizes.getClass();
    // Only the color set's color is used. The other parameters are null-checked but ignored, and
    // the remaining constructor arguments are fixed values.
    return new LoadingControl(colorStrings.getColor(), 0.0f, 0.0f, 0L, 0L, 0.0f, 0.0f, 126, null);
  }
}
