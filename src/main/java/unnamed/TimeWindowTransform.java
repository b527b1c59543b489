/*
 * Adjusts a card's color scheme: when enabled and the screen has a theme, it replaces the value's
 * background with one spanning the time source's start and end times. Otherwise the input value is
 * returned unchanged.
 */
package unnamed;

public final class TimeWindowTransform implements BadgeViewModelFactory {
   public final boolean enabled;
   public final ThemeSource2 timeSource;

   public TimeWindowTransform(boolean enabled, ThemeSource2 timeSource) {
      this.enabled = enabled;
      this.timeSource = timeSource;
   }

   @Override
   public ColorScheme2 transform(CardModel screen, ColorScheme2 scheme, boolean flag) {
      // Casts the scheme to StateValue13, so any other ColorScheme2 type throws ClassCastException
      // here.
      return this.applyIfEnabled(screen, (StateValue13)scheme, flag);
   }

   public final StateValue13 applyWindow(StateValue13 value) {
      long endTime = this.timeSource.getEndTime();
      long startTime = this.timeSource.getStartTime();
      return value.withBackground(new CuentoBackgroundContentColor(startTime, endTime, null));
   }

   public StateValue13 applyIfEnabled(CardModel screen, StateValue13 value, boolean flag) {
      if (this.enabled && ThemeScreens.hasTheme(screen)) {
         value = this.applyWindow(value);
      }

      return value;
   }
}
