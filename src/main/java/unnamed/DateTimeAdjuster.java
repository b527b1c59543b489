/*
 * Rewrites a breaking-news color scheme for cards that ComponentPredicates.isTakeoverChild
 * accepts, taking background and content colors from the held ThemeSource2. Any other card keeps
 * the scheme it came with.
 */
package unnamed;

public final class DateTimeAdjuster implements ColorProvider {
   public final ThemeSource2 chronology;

   public DateTimeAdjuster(ThemeSource2 chronology) {
      // getClass here and in adjust throws NullPointerException at once for a null argument.
      chronology.getClass();
      this.chronology = chronology;
   }

   @Override
   public ColorScheme2 resolve(AdaptiveCardModel info, ColorScheme2 scheme, boolean useDeepTheme) {
      // The incoming scheme must be a BreakingNewsUnifiedColorScheme, or the cast fails.
      return this.adjust(info, (BreakingNewsUnifiedColorScheme)scheme, useDeepTheme);
   }

   public BreakingNewsUnifiedColorScheme adjust(AdaptiveCardModel info, BreakingNewsUnifiedColorScheme scheme, boolean useDeepTheme) {
      info.getClass();
      scheme.getClass();
      if (ComponentPredicates.isTakeoverChild(info)) {
         // The theme's background color fills two slots of the copy and its content color one, and
         // the remaining arguments are fixed values handed to copyWith.
         return BreakingNewsUnifiedColorScheme.copyWith(scheme, 0L, this.chronology.getBackgroundColor(), this.chronology.getContentColor(), 0L, 0L, 0L, this.chronology.getBackgroundColor(), 57, null);
      } else {
         return scheme;
      }
   }
}
