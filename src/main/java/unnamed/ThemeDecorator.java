/*
 * Chooses the inline card color scheme for a card. If apply is true and ContainerDecorator reports
 * a theme, the first known theme tag selects palette colors. Otherwise a "decoration:noBackground"
 * tag makes the background transparent. In every other case, the incoming scheme is returned
 * unchanged. resolve casts the generic scheme to InlineCardColorScheme and delegates to decorate.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

/**
 * Adjusts the color scheme of an {@link AdaptiveCardModel} according to its theme and decoration
 * tags.
 */
public final class ThemeDecorator implements ColorProvider {

  /**
   * Gates only the themed branch, so the noBackground handling applies even when this is false.
   */
  public final boolean apply;
  public final ThemeSource2 palette;

  public ThemeDecorator(boolean apply,
      ThemeSource2 palette) {
    this.apply = apply;
    this.palette = palette;
  }

  @Override
  public ColorScheme2 resolve(AdaptiveCardModel card2Model,
      ColorScheme2 initialColorScheme, boolean isTakeover) {
    // A ColorScheme2 that is not an InlineCardColorScheme makes this cast throw
    // ClassCastException.
    return decorate(card2Model, (InlineCardColorScheme) initialColorScheme,
        isTakeover);
  }

  public final InlineCardColorScheme applyTheme(AdaptiveCardModel card2Model,
      InlineCardColorScheme initialColorScheme) {
    // A null tag, or a tag that no case matches, falls through to return the incoming scheme
    // unchanged.
    String theme = ThemeHeadersKt.findFirstKnownTag(card2Model);
    if (theme != null) {

      switch (theme) {
        case "theme:lightblue":
          CardBackground card2ColorScheme = new CardBackground(
              palette.getBackgroundColor()
              , palette.getBackgroundColor()
              , palette.getBackgroundColor()
              , null);
          long titleColor = palette.getTitleColor();
          long subtitleColor = palette.getLightBlueSubtitleColor();
          // The light-blue subtitle color is passed in two argument positions, and the title comes
          // from the palette.
          return InlineCardColorScheme.copyWithDefaults(
              initialColorScheme, card2ColorScheme, titleColor,
              palette.getLightBlueSubtitleColor(), 0L, null, null, null, null,
              subtitleColor, 248, null);
        case "theme:dark":
        // The dark and oscars themes share one branch, with the same palette title and dark
        // subtitle colors.
        case "theme:oscars":
          CardBackground card2Background;
          // Only takeover cards get a transparent background, and every other card uses the
          // palette background in all three slots.
          if (ContainerDecorator.isTakeover(card2Model)) {
            // On the takeover the background is transparent.
            card2Background = new CardBackground(
                Color.Companion.getTransparent_0d7_KjU(),
                Color.Companion.getTransparent_0d7_KjU(),
                Color.Companion.getTransparent_0d7_KjU(),
                null);
          } else {
            card2Background = new CardBackground(
                palette.getBackgroundColor(),
                palette.getBackgroundColor(),
                palette.getBackgroundColor(),
                null);
          }
          long darkTitleColor = palette.getTitleColor();
          long darkSubtitleColor = palette.getDarkSubtitleColor();
          return InlineCardColorScheme.copyWithDefaults(
              initialColorScheme, card2Background,
              darkTitleColor, palette.getDarkSubtitleColor(),
              0L, null, null, null, null,
              darkSubtitleColor, 248, null);
      }
    }

    return initialColorScheme;
  }

  public InlineCardColorScheme decorate(
      AdaptiveCardModel card2Model,
      InlineCardColorScheme initialColorScheme,
      boolean isTakeover) {
    // The theme check comes first. A themed card with apply set never reaches the noBackground
    // check, even when it has that tag, and it keeps its scheme unchanged if applyTheme finds no
    // known tag.
    if (apply && ContainerDecorator.hasTheme(card2Model)) {
      return applyTheme(card2Model, initialColorScheme);
    } else if (card2Model.getTags().contains("decoration:noBackground")) {
      // set the background to be transparent
      return InlineCardColorScheme.copyWithDefaults(initialColorScheme,
          CardBackground.copyWithDefaults(initialColorScheme.getCardBackground(),
              Color.Companion.getTransparent_0d7_KjU(),
              0L, 0L, 6, null),
          0L, 0L, 0L, null, null, null, null,
          0L, 510, null);
    }

    return initialColorScheme;
  }
}
